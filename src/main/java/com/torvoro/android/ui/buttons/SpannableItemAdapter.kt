/*
 * Extends the binding adapter so that items implementing SpannableItem can cover more than one
 * column. The attached RecyclerView is kept through a weak reference, and onBindBinding uses it to
 * reach the layout manager. In a staggered grid a spannable item can be made full span. For a
 * GridLayoutManager present at attach time, a span-size lookup is installed instead.
 */
package com.torvoro.android.ui.buttons

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torvoro.android.model.entity.recycler.SpannableItem
import com.rallemex.teanity.databinding.GenericRvItem
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.lang.ref.WeakReference

class SpannableItemAdapter<Item : GenericRvItem> : BindingRecyclerViewAdapter<Item>() {
    /**
     * The reference is weak, so the adapter doesn't keep the RecyclerView alive. It is cleared on
     * detach, after which binding skips span handling.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    override fun onBindBinding(binding: ViewDataBinding, bindingVariable: Int, @LayoutRes layoutRes: Int, position: Int, item: Item) {
        if (item !is SpannableItem) return super.onBindBinding(binding, bindingVariable, layoutRes, position, item)

        val manager = recyclerViewRef?.get()?.layoutManager

        if (manager is StaggeredGridLayoutManager) {
            val layoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // An item is full span only when its count equals the manager's span count. For
            // example, 2 of 2 spans is full span, while 1 of 2 is not.
            layoutParams.isFullSpan = item.onUpdateSpanCount() == manager.spanCount
            binding.root.layoutParams = layoutParams
        }

        super.onBindBinding(binding, bindingVariable, layoutRes, position, item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        val manager = recyclerView.layoutManager

        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = this@SpannableItemAdapter.getAdapterItem(position)
                    // Non-spannable items take a single span.
                    if (item !is SpannableItem) return 1
                    return item.onUpdateSpanCount()
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewRef?.clear()
    }

}
