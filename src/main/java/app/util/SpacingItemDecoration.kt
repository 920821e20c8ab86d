/*
 * Adds spacing between RecyclerView items from startPosition onward, on the vertical or horizontal
 * axis. The item at startPosition gets spacing on both sides, and each later item only after
 * itself, so neighbours are one spacing apart. Nothing is set when the list has no adapter.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义item间间隔工具
 */
class SpacingItemDecoration(var spacing: Int, var startPosition: Int, var orientation: Int = RecyclerView.VERTICAL) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        parent.adapter?.let {
            val itemCount = it.itemCount
            if (orientation == RecyclerView.VERTICAL) {
                when (parent.getChildLayoutPosition(view)) {
                    startPosition -> {
                        outRect.top = spacing
                        outRect.bottom = spacing
                    }
                    else -> if (parent.getChildLayoutPosition(view) >= startPosition && parent.getChildLayoutPosition(view) <= itemCount) {
                        outRect.bottom = spacing
                    } else {
                        outRect.top = 0
                    }
                }
            } else {
                when (parent.getChildLayoutPosition(view)) {
                    startPosition -> {
                        outRect.left = spacing
                        outRect.right = spacing
                    }
                    else ->
                        if (parent.getChildLayoutPosition(view) >= startPosition && parent.getChildLayoutPosition(view) <= itemCount) {
                            // Same rule as the vertical case, using left and right in place of top
                            // and bottom.
                            outRect.right = spacing
                        } else {
                            outRect.left = 0
                        }
                }
            }
        }
    }
}
