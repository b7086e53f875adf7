package com.rallemex.teanity.databinding

import com.rallemex.teagger.ui.BR
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * An item of a bound RecyclerView that names its own row layout; the layout receives the item as
 * its `item` variable.
 */
abstract class RvItem {

    abstract val layoutRes: Int

    open fun bind(binding: ItemBinding<*>) {
        binding.set(BR.item, layoutRes)
    }
}
