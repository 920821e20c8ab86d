/*
 * Passes every touch the list sees to a gesture detector. On a long press it finds the child view
 * under the finger and hands that view's holder to onItemLongClick, which subclasses override. A
 * press over empty space reports nothing.
 */
package com.orange.touch

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/** Reports the row under a long press of the list. */
open class ItemTouchListener(private val recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {

    private val detector = GestureDetectorCompat(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            recyclerView.findChildViewUnder(e.x, e.y)?.let {
                onItemLongClick(recyclerView.getChildViewHolder(it))
            }
        }
    })

    open fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        // Returning false never claims the gesture, so scrolling and row clicks keep working while
        // the detector only watches.
        return false
    }
}
