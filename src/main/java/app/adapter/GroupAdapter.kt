/*
 * Binds each group as a row with its name, time text, type label and two nested lists of its
 * nodes: a vertical NodeAdapter list shown when the group is expanded, and a horizontal
 * NodeHorAdapter strip shown when it is collapsed. Each bind builds fresh nested adapters and
 * records them by group id, so updateNode can refresh one node in both lists. Node clicks reach
 * selectNode through NodeVerClickListener and NodeHorClickListener. selectNode moves the connect
 * flag to the clicked node, stores it as current and posts NodeSelectedEvent. Groups with an empty
 * url show their nodes reversed, and every node index used here follows that shown order.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b.c.a.a.g
import app.db.EntityStore
import app.event.NodeSelectedEvent
import app.util.CommonUtils
import app.util.SpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.pharos.pro.R
import app.util.ItemTouchAdapter
import org.greenrobot.eventbus.EventBus
import java.util.Collections

class GroupAdapter :
    BaseQuickAdapter<GroupEntity, BaseViewHolder>(R.layout.adapter_home),
    ItemTouchAdapter {

    /**
     * Keyed by the group's id so updateNode can reach a group's nested lists wherever a drag has
     * moved its row. Rebinding a group overwrites its entry.
     */
    private var nodeVerAdapters: MutableMap<Long, NodeAdapter> = mutableMapOf()
    private var nodeHorAdapters: MutableMap<Long, NodeHorAdapter> = mutableMapOf()
    /**
     * One decoration instance is shared by every vertical list, so convert removes it before
     * adding it; this keeps a recycled list from holding it twice.
     */
    private val itemDecorationVer: SpacingItemDecoration =
        SpacingItemDecoration(g.a(8f), 0)
    private val itemDecorationHor: SpacingItemDecoration =
        SpacingItemDecoration(g.a(8f), 0, 0)

    private var recyclerViewHeight = 0
    /**
     * Height given to every vertical list. It stays 0 until the first row computes it, so lists
     * bound before then get height 0.
     */
    private var nodeVerHeight = 0

    override fun convert(helper: BaseViewHolder, item: GroupEntity) {
        // Runs only for the first row and only after setRecyclerViewHeight has set a positive
        // outer height. It stops once nodeVerHeight is set.
        if (helper.adapterPosition == 0 && recyclerViewHeight > 0 && nodeVerHeight == 0) {
            // The vertical list fills the space left below the first item once its size is known
            g.a(helper.getView<View>(R.id.rvNodeHor)) {
                // Example: an outer height of 1600, a first-row bottom of 300, a bottom margin of
                // 16 and a strip height of 120 give 1600 - 300 - 16 + 120 = 1404. The strip's
                // height is added back because an expanded row hides the strip and shows the
                // vertical list in its place.
                var result = recyclerViewHeight - helper.itemView.bottom

                val lp = helper.itemView.layoutParams
                if (lp != null && lp is ViewGroup.MarginLayoutParams) {
                    result -= lp.bottomMargin
                }

                nodeVerHeight = result + it.height
            }
        }
        helper.setText(R.id.tvName, item.name)
        // Groups with an empty url show a created time; all others show a last-updated time.
        helper.setText(
            R.id.tvUpdateTime, if (item.url == "")
                CommonUtils.getCreatedText(item.time)
            else
                CommonUtils.getLastUpdatedText(item.time)
        )
        helper.addOnClickListener(R.id.vMoreClick)
        helper.addOnClickListener(R.id.tvUpdate)
        helper.addOnClickListener(R.id.tvTest)
        helper.addOnClickListener(R.id.vBgExpand)

        helper.setText(R.id.ivExpandText, if (item.isExpand) R.string.collapse else R.string.expand)
        helper.setText(R.id.tvType, if (item.url == "") R.string.Custom else R.string.Subscription)
        helper.setImageResource(
            R.id.ivExpand,
            if (item.isExpand) R.drawable.ic_expand_less_black_24dp else
                R.drawable.ic_expand_more_black_24dp
        )

        //纵向数Adapter
        val rvNodeVer = helper.getView<RecyclerView>(R.id.rvNodeVer)
        var layoutParams: ViewGroup.LayoutParams = rvNodeVer.layoutParams
        layoutParams.height = nodeVerHeight
        rvNodeVer.run {
            layoutManager = context.let {
                LinearLayoutManager(context)
            }
            itemAnimator?.changeDuration = 0L
            removeItemDecoration(itemDecorationVer)
            addItemDecoration(itemDecorationVer)
            // A new adapter is made on each bind and replaces this group id's map entry, so
            // updateNode reaches the most recently bound lists.
            adapter = NodeAdapter().also { adapter ->
                if (item.url == "")
                    // reversed() gives a separate list in reverse order, so click positions and
                    // updateNode indexes refer to this order, not to item.nodes.
                    adapter.setNewData(item.nodes.reversed())
                else
                    adapter.setNewData(item.nodes)
                nodeVerAdapters[item.id] = adapter
                adapter.setOnItemClickListener(
                    NodeVerClickListener(
                        this@GroupAdapter,
                        item
                    )
                )
                // Child-view clicks in vertical rows get this row's helper, so a delete can find
                // the group row again.
                adapter.setOnItemChildClickListener(
                    NodeChildClickListener(
                        rvNodeVer,
                        this@GroupAdapter,
                        item,
                        helper
                    )
                )
            }
        }

        //横向数Adapter
        val rvNodeHor = helper.getView<RecyclerView>(R.id.rvNodeHor)
        rvNodeHor.run {
            layoutManager = context.let { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
            itemAnimator?.changeDuration = 0L
            removeItemDecoration(itemDecorationHor)
            addItemDecoration(itemDecorationHor)
            adapter = NodeHorAdapter().also { adapter ->
                if (item.url == "")
                    adapter.setNewData(item.nodes.reversed())
                else
                    adapter.setNewData(item.nodes)
                nodeHorAdapters[item.id] = adapter
                adapter.setOnItemClickListener(
                    NodeHorClickListener(
                        this@GroupAdapter,
                        item
                    )
                )
            }
        }

        // setGone with false hides the other list, so only one nested list shows.
        if (item.isExpand) {
            helper.setVisible(R.id.rvNodeVer, true)
            helper.setGone(R.id.rvNodeHor, false)
        } else {
            helper.setVisible(R.id.rvNodeHor, true)
            helper.setGone(R.id.rvNodeVer, false)
        }

    } // end of convert

    /**
     * Reloads one node by id and refreshes it in both adapters of that group. groupPos and nodePos
     * must be valid indexes, nodePos in the order the lists show (a custom group's newest first);
     * a missing adapter is skipped.
     */
    fun updateNode(groupPos: Int, nodePos: Int) {
        // Rebuilds the shown order so that nodePos picks the same node the nested lists display at
        // that index.
        val nodes = if (data[groupPos].url == "") data[groupPos].nodes.reversed() else data[groupPos].nodes
        val nodeId = (nodes[nodePos] as NodeEntity).id
        // The node is read again from EntityStore, and that same instance is placed at nodePos in
        // both adapters. The cast throws if nothing is stored under the id.
        val nodeTemp = EntityStore.getNodeById(nodeId) as NodeEntity
        nodeHorAdapters[data[groupPos].id]?.also {
            it.setData(nodePos, nodeTemp)
            it.notifyItemChanged(nodePos)
        }
        nodeVerAdapters[data[groupPos].id]?.also {
            it.setData(nodePos, nodeTemp)
            it.notifyItemChanged(nodePos)
        }
    }

    /**
     * Handles a click on a node in either nested list of group item. It clears the flag on the
     * current node if that node's group is still listed, then flags the clicked node and makes it
     * current. NodeSelectedEvent is posted last, after the store already holds the new node.
     */
    fun selectNode(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int,
        item: GroupEntity
    ) {
        val node = adapter.getItem(position) as NodeEntity
        EntityStore.getCurrentGroup()?.also {
            // Only a current group still in data is cleared. If the current node is not found
            // (-1), there is nothing to clear and the new node is still selected.
            if (data.contains(it)) {
                val pos: Int
                if (it.url == "")
                    // The position is taken in shown order to match the nested adapters. For
                    // example, with nodes A, B, C in a group with an empty url and C as the
                    // current node, pos is 0.
                    pos = it.nodes.reversed().indexOf(EntityStore.getCurrentNode())
                else
                    pos = it.nodes.indexOf(EntityStore.getCurrentNode())
                if (pos == -1) return@also
                // reversed() holds the same node objects, so clearing the flag through it changes
                // the node in data.
                if (it.url == "")
                    (data[data.indexOf(it)].nodes.reversed()[pos] as NodeEntity).connect = false
                else
                    (data[data.indexOf(it)].nodes[pos] as NodeEntity).connect = false
                // If the previous node belongs to the clicked group, only the clicked adapter is
                // notified at pos. Otherwise updateNode refreshes both lists of the other group.
                if (it == item)
                    adapter.notifyItemChanged(pos)
                else
                    updateNode(data.indexOf(it), pos)
            }
        }
        node.connect = true
        adapter.notifyItemChanged(position)
        EntityStore.setCurrentNode(node)
        EventBus.getDefault()
            .post(NodeSelectedEvent())
    }


    /**
     * Call this with the outer list's height. notifyDataSetChanged rebinds every row, so the first
     * row can compute nodeVerHeight.
     */
    fun setRecyclerViewHeight(height: Int) {
        recyclerViewHeight = height
        notifyDataSetChanged()
    }

    override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.run {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
        }
    }

    /**
     * Enlarges the row by 2% on any selection change that has a holder; clearView restores the
     * size.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.run {
            itemView.scaleX = 1.02f
            itemView.scaleY = 1.02f
        }
    }

    override fun onSwiped(position: Int) {

    }

    /**
     * Moves one row by swapping neighbours. From 1 to 3, it swaps 1 with 2, then 2 with 3, so the
     * row ends at 3 and the two rows after it shift up by one. The id-keyed adapter maps stay
     * valid after a move.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
