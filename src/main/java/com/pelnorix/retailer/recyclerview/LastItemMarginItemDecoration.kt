package com.pelnorix.retailer.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a bottom margin (in px) under the last row, e.g. to keep it clear of a floating button.
 */
class LastItemMarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is read at layout time, so the margin moves to the new last row as items
        // are added.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1)
            outRect.bottom = margin
    }
}
