package app.util

import androidx.recyclerview.widget.RecyclerView

/** What a list that can be reordered by dragging does for ItemTouchCallback. */
interface ItemTouchAdapter {
    fun onMove(fromPosition: Int, toPosition: Int)

    fun onSwiped(position: Int)

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

    fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?)
}
