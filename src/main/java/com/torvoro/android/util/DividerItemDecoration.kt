package com.torvoro.android.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * The theme's list divider (android:listDivider) between rows, like RecyclerView's own
 * DividerItemDecoration, but inset from the start and end by [insetStart] and [insetEnd] dp.
 * [orientation] is RecyclerView.HORIZONTAL (0) or VERTICAL (1); a vertical list gets horizontal
 * lines. No divider is drawn after the last row.
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    insetStart: Int,
    insetEnd: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    private val density = context.resources.displayMetrics.density
    private val insetStartPx = (insetStart * density).roundToInt()
    private val insetEndPx = (insetEnd * density).roundToInt()
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val lastIndex = parent.childCount - 1
        canvas.save()
        for (i in 0 until lastIndex) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                val bottom = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(
                    parent.paddingLeft + insetStartPx,
                    bottom - divider.intrinsicHeight,
                    parent.width - parent.paddingRight - insetEndPx,
                    bottom
                )
            } else {
                val right = bounds.right + child.translationX.roundToInt()
                divider.setBounds(
                    right - divider.intrinsicWidth,
                    parent.paddingTop + insetStartPx,
                    right,
                    parent.height - parent.paddingBottom - insetEndPx
                )
            }
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null) {
            outRect.setEmpty()
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }
}
