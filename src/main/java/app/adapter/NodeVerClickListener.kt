/*
 * Passes a click on a node in a group's vertical list to GroupAdapter.selectNode, along with the
 * clicked nested adapter, the position and the group this listener was made for.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.GroupEntity

class NodeVerClickListener(private val groupAdapter: GroupAdapter, private val item: GroupEntity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        groupAdapter.selectNode(adapter as BaseQuickAdapter<Any, BaseViewHolder>, position, item)
    }
}
