/*
 * Handles clicks on child views of nodes in a group's vertical list. Only the node settings icon
 * is acted on: it opens a popup menu whose delete entry is coloured. Delete asks for confirmation,
 * then passes the node to EntityStore.saveNodes, removes it from the group in GroupAdapter's data
 * and rebinds that group row. The rebind rebuilds both nested lists from the updated nodes. Every
 * other menu entry only hands its title to j.a. The group row is looked up from
 * helper.layoutPosition when delete is confirmed, not when the listener is made.
 */
package app.adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import b.c.a.a.j
import app.db.EntityStore
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.pharos.pro.R

class NodeChildClickListener(
    private val recyclerView: RecyclerView,
    private val groupAdapter: GroupAdapter,
    entity: GroupEntity,
    private val helper: BaseViewHolder
) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ivNodeSet -> {
                val popup = PopupMenu(recyclerView.context, view).apply {
                    menuInflater.inflate(R.menu.popup_menu_node, menu)
                }

                val item = popup.menu.findItem(R.id.itemDelete)
                item.title = CommonUtils.createColoredText(
                    recyclerView.context,
                    recyclerView.context.getString(R.string.delete),
                    R.color.c_bc0404
                )
                popup.setOnMenuItemClickListener { it ->
                    val item = adapter.data[position] as NodeEntity
                    when (it.itemId) {
                        R.id.itemDelete -> {
                            AlertDialog.Builder(recyclerView.context)
                                .setTitle(
                                    recyclerView.context.getString(
                                        R.string.dlg_delete_title,
                                        item.name
                                    )
                                )
                                .setMessage(
                                    recyclerView.context.getString(
                                        R.string.dlg_delete_content,
                                        item.name
                                    )
                                )
                                .setPositiveButton(
                                    recyclerView.context.getString(R.string.str_delete_upper_case),
                                    DialogInterface.OnClickListener { dialogInterface, i ->
                                        val array = listOf(item)
                                        // The node goes to EntityStore.saveNodes as a one-element
                                        // list before it is removed from the group.
                                        EntityStore.saveNodes(array)
                                        groupAdapter.data[helper.layoutPosition].also {
                                            it.nodes.setRemoveFromTargetBox(true)
                                            it.nodes.remove(item)
                                        }
                                        // Rebinding runs GroupAdapter.convert, which builds new
                                        // nested adapters from the group's updated nodes.
                                        groupAdapter.notifyItemChanged(helper.layoutPosition)
                                    }
                                )
                                .setNegativeButton(
                                    recyclerView.context.getString(R.string.str_cancel_upper_case),
                                    null
                                )
                                .show()
                        }
                        R.id.itemInfo -> {
                            j.a(it.title)
                        }
                        R.id.itemQRCode -> j.a(it.title)
                        R.id.itemShareQRCode -> j.a(it.title)
                        R.id.itemCopyToCustomGroup -> j.a(it.title)
                        R.id.itemCopyAsUrl -> j.a(it.title)
                    }
                    // Returning true marks every menu click as handled, including entries that
                    // only call j.a.
                    true
                }
                popup.show()
            }
        }
    }
}
