/*
 * Binds each node row of a list. It maps the numeric node type to a short label and a color, and
 * shows a connected marker taken from the stored copy of the node. It routes taps on the settings
 * icon to the adapter's child-click listener and renders the latency text.
 */
package app.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.NodeEntity
import com.pharos.pro.R
import app.db.EntityStore

class NodeAdapter : BaseQuickAdapter<NodeEntity, BaseViewHolder>(R.layout.adapter_node_ver) {
    override fun convert(helper: BaseViewHolder, item: NodeEntity) {
        // These defaults apply to type 0 and to any value outside 1 to 6. The checks below are
        // separate, so at most one of them overrides the defaults; for example, type 5 shows
        // "Https".
        var type = "SS"
        var color = ContextCompat.getColor(mContext, R.color.ss)
        if (item.type == 1){
            type = "SSR"
            color = ContextCompat.getColor(mContext, R.color.ssr)
        }
        if (item.type == 2){
            type = "Tro"
            color = ContextCompat.getColor(mContext, R.color.tro)
        }
        if (item.type == 3){
            type = "Vme"
            color = ContextCompat.getColor(mContext, R.color.vme)
        }
        if (item.type == 4){
            type = "Socks5"
            color = ContextCompat.getColor(mContext, R.color.vme)
        }
        if (item.type == 5){
            type = "Https"
            color = ContextCompat.getColor(mContext, R.color.https)
        }
        if (item.type == 6){
            type = "Vless"
            color = ContextCompat.getColor(mContext, R.color.vless)
        }
        helper.setText(R.id.type,type)
            .setTextColor(R.id.type,color)

        // Re-read the node so the connection state shown is the stored one
        val itemTemp = EntityStore.getNodeById(item.id)!!
        helper.setVisible(R.id.vConnect,itemTemp.connect)

        // addOnClickListener registers the icon so that taps on it reach the adapter's child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.ivNodeSet)
            .setText(R.id.tvNodeName, item.name)
        var text = ""

        // Any speed other than "-1", "-2" or null is shown as a latency, so "120" becomes "120 ms"
        // in the primary color. "-2" and null leave the text empty and the text color unchanged.
        if (item.speed != "-2" && item.speed != "-1" && item.speed != null) {
            text = item.speed + " ms"
            val co = ContextCompat.getColor(mContext, R.color.colorPrimary)
            helper.setTextColor(R.id.tvNodeSpeed, co)
        }

        // "-1" is shown as "loss" in the c_D0021B color instead of a number.
        if (item.speed == "-1") {
            text = "loss"
            val co = ContextCompat.getColor(mContext, R.color.c_D0021B)
            helper.setTextColor(R.id.tvNodeSpeed, co)
        }

        helper.setText(R.id.tvNodeSpeed, text)
    }

}
