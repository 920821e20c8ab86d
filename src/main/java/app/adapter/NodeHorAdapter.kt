/*
 * Binds one node in a group's horizontal strip: a type label and colour chosen from item.type, the
 * node's name, a selected state and a latency text.
 */
package app.adapter

import androidx.core.content.ContextCompat
import app.db.EntityStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.NodeEntity
import com.pharos.pro.R

class NodeHorAdapter :
    BaseQuickAdapter<NodeEntity, BaseViewHolder>(R.layout.adapter_node_hor) {


    override fun convert(helper: BaseViewHolder, item: NodeEntity) {
        var type = "SS"
        var color = ContextCompat.getColor(mContext, R.color.ss)
        // Codes 1 to 6 pick the labels below; any other value keeps "SS" and its colour.
        if (item.type == 1) {
            type = "SSR"
            color = ContextCompat.getColor(mContext, R.color.ssr)
        }
        if (item.type == 2) {
            type = "Tro"
            color = ContextCompat.getColor(mContext, R.color.tro)
        }
        if (item.type == 3) {
            type = "Vme"
            color = ContextCompat.getColor(mContext, R.color.vme)
        }
        if (item.type == 4) {
            type = "Socks5"
            color = ContextCompat.getColor(mContext, R.color.vme)
        }

        if (item.type == 5) {
            type = "Https"
            color = ContextCompat.getColor(mContext, R.color.https)
        }
        if (item.type == 6) {
            type = "Vless"
            color = ContextCompat.getColor(mContext, R.color.vless)
        }

        helper.setTextColor(R.id.tvType, color)

        helper.setText(R.id.tvNodeName, item.name)
        helper.setText(R.id.tvType, type)
        // The selected state comes from the node stored under this id, not from item; the !!
        // throws if the store has no such node.
        val itemTemp = EntityStore.getNodeById(item.id)
        helper.itemView.isSelected = itemTemp!!.connect
        //speed
        var color1: Int
        var text = ""
        // A speed such as "120" shows "120 ms" in colorPrimary, "-1" shows "loss", and "-2" or
        // null leave the text empty.
        if (item.speed != "-2" && item.speed != "-1" && item.speed != null) {
            text = item.speed + " ms"
            color1 = ContextCompat.getColor(mContext, R.color.colorPrimary)
            helper.setTextColor(R.id.tvNodeSpeed, color1)
        }
        if (item.speed == "-1") {
            text = "loss"
            color1 = ContextCompat.getColor(mContext, R.color.c_D0021B)
            helper.setTextColor(R.id.tvNodeSpeed, color1)
        }
        helper.setText(R.id.tvNodeSpeed, text)
    }
}
