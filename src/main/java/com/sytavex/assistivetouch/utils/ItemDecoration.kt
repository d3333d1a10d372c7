package com.sytavex.assistivetouch.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: spacing between items, edge around the grid when includeEdge. Each column gets
 * the same share of the horizontal gaps, so items keep equal widths.
 */
class ItemDecoration(
    private val spacing: Int,
    private val edge: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val outer = if (includeEdge) edge else 0
        val share = (2 * outer + (spanCount - 1) * spacing) / spanCount
        outRect.left = outer + column * (spacing - share)
        outRect.right = share - outRect.left
        if (position < spanCount) outRect.top = outer
        outRect.bottom = spacing
    }
}
