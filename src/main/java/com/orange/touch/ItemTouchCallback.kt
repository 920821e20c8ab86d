/*
 * Turns RecyclerView drag gestures into calls on an ItemTouchAdapter. Each time the held row
 * passes over another row, adapter.onMove gets both adapter positions. When the gesture ends,
 * adapter.clearView runs and then the OnItemMoveListener, if one is set.
 */
package com.orange.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemTouchAdapter

/**
 * Vertical drag reordering for an ItemTouchAdapter. A drag starts only from startDrag (on long
 * press, see ItemTouchListener); the OnItemMoveListener hears of each drop.
 */
class ItemTouchCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {

    interface OnItemMoveListener {
        fun onItemMove()
    }

    private var onItemMoveListener: OnItemMoveListener? = null

    fun setOnItemMoveListener(listener: OnItemMoveListener) {
        onItemMoveListener = listener
    }

    /**
     * The swipe flags are 0, so no swipe gesture reaches onSwiped; only up and down drags are
     * allowed.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move took place, so the drag goes on from the
        // target's position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onSwiped(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // On release the state is IDLE and the holder is null. That case is skipped, so the
        // adapter's onSelectedChanged only sees a held row, and the end of the drag reaches the
        // adapter through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onSelectedChanged(viewHolder, actionState)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.clearView(recyclerView, viewHolder)
        // Runs once per finished drag, after the adapter has reset the row, even when the row
        // ended where it started.
        onItemMoveListener?.onItemMove()
    }
}
