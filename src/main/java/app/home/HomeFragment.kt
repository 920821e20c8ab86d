/*
 * Shows one home page: a list of node groups, or, when the type argument is "recent", a flat list
 * of recently connected nodes. Group rows can start a speed test, which runs as a service. They
 * can also update from their subscription url, toggle expansion, or open a menu to edit, copy,
 * show a QR code or delete. On the "all" page, rows can be dragged into a new order, and that
 * order is saved as each group's index. Changes go through EntityStore and are announced on
 * EventBus. The fragment reloads on UpdateEvent and re-marks the connected node on NodeCheckEvent,
 * staying registered from its first onResume until onDetach.
 */
package app.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b.c.a.a.g
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import b.l.a.a.d_2
import com.module.kbase.KBaseFragment
import com.orange.AddActivity
import app.adapter.GroupAdapter
import app.core.event.GroupChangedEvent
import app.adapter.NodeAdapter
import app.db.EntityStore
import app.db.ProcessUtils
import app.db.ProxyDetail
import app.db.ShareLinkParser
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.orange.event.NodeCheckEvent
import com.orange.event.UpdateEvent
import com.orange.tool.Speed
import com.orange.touch.ItemTouchCallback
import com.orange.touch.ItemTouchListener
import app.util.ActivityNavigator
import app.util.CommonUtils
import com.pharos.pro.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

// 首页
class HomeFragment : KBaseFragment(R.layout.fragment_home) {
    /**
     * Page type read from the "type" argument in onCreate; "recent" selects the node list and
     * every other value selects the group list, while "all" also enables dragging. If no arguments
     * were set, this stays unassigned and the first read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mType: String

    companion object {
        /**
         * Builds the fragment with its page type stored under the "type" key, which onCreate reads
         * back.
         */
        fun newInstance(type: String): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adapter for every non-recent page, created on first use. Its child-click listener dispatches
     * on the clicked view's id: tvTest, tvUpdate, vBgExpand and vMoreClick.
     */
    val mAdapter: GroupAdapter by lazy {
        GroupAdapter().apply {
            setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    when (view.id) {
                        R.id.tvTest -> {
                            //先关闭
                            var pid =
                                ProcessUtils.getProcessPid(context, "com.pharos.pro:speedProcess")
                            // A pid of 0 is taken to mean the speed process is not running, so
                            // nothing is killed. Otherwise the process is killed, and this click
                            // handler sleeps 600 ms on the calling thread before the new service
                            // is started.
                            if (pid != 0) {
                                Process.killProcess(pid)
                                Thread.sleep(600)
                            }
                            var groupEntity = (adapter.data[position] as GroupEntity)
                            var intent: Intent = Intent(activity, Speed::class.java);
                            // The group id is carried in the intent's flags field as an Int, with
                            // the page type and row position as extras.
                            intent.flags = groupEntity.id.toInt()
                            intent.putExtra("type", mType)
                            intent.putExtra("position", position)
                            activity?.startService(intent)
                        }
                        R.id.tvUpdate -> {
                            val dialog = b.l.a.a.b_2(activity as Activity)
                            dialog.a(d_2.STAR_LOADING)
                            dialog.a(
                                ContextCompat.getColor(
                                    activity as Activity,
                                    R.color.colorPrimary
                                )
                            )
                            dialog.a(0.5)
                            dialog.f()

                            // d() is called on every return path of this branch: here for an empty
                            // url, in the callback for a null response, and after the refresh at
                            // its end.
                            var group = (adapter.data[position] as GroupEntity)
                            if (group.url == "") {
                                dialog.d()
                                return
                            }

                            // The lambda runs once the request started by execute below finishes.
                            // A null response is treated as a connection error and leaves the
                            // group unchanged. All rebuilding of the group happens inside this
                            // lambda.
                            var httpTask = AddActivity.HttpTask {
                                if (it == null) {
                                    System.out.println("connection error")
                                    dialog.d()
                                    return@HttpTask;
                                }
                                if (group.url.contains("renzhesub")||group.url.contains("ssvip")) {
                                    ShareLinkParser.decodeBase64Variant(it)
                                }else{
                                    ShareLinkParser.decodeBase64Safe(it)
                                }

                              // Nodes are always split from ShareLinkParser.decodeBase64Safe(it), one link per
                              // line, whichever decode branch ran above.
                              var data: List<String> = ShareLinkParser.splitLines(ShareLinkParser.decodeBase64Safe(it))
                                val list = ArrayList<ProxyDetail>()

                                // Each line gets a fresh ProxyDetail. Empty lines are skipped
                                // before any scheme is checked.
                                data.forEach { e: String ->
                                    var proxyDetail: ProxyDetail =
                                        ProxyDetail()
                                    val splitLines = e
                                    if (splitLines == "")
                                        return@forEach
                                    if (e.contains("ss://") && !e.contains("vmess://") && !e.contains("vless://")) {

                                        var configCode: String =
                                            ShareLinkParser.stripSsPrefix(
                                                e
                                            )

                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseSsUri(
                                                configCode
                                            )

                                        // Type codes set below: 0 ss, 1 ssr, 2 trojan and
                                        // trojan-go, 3 vmess, 4 socks5, 5 http, 6 vless.
                                        proxyDetail.type = 0
                                        // Only an empty value falls back to the host. An absent
                                        // key yields null, which is not equal to "", so the name
                                        // becomes null in that case.
                                        if (configValueMap["name"] == "") {
                                            proxyDetail.name = configValueMap["ServerHost"]
                                        } else
                                            proxyDetail.name = configValueMap["name"]

                                        // Every node gets a random Int id from a new Random. No
                                        // check is made against the ids of other nodes.
                                        val r = Random()
                                        val t: Int = r.nextInt()

                                        proxyDetail.id = t
                                        // For ss the stored link is the text after stripping its
                                        // prefix, not the whole line.
                                        proxyDetail.link = configCode
                                    }

                                    // The scheme checks are separate ifs rather than else-ifs, so
                                    // for a line that matched several of them, the type, id, link
                                    // and name of the last matching block win.
                                    if (e.contains("ssr://")) {
                                        proxyDetail.type = 1

                                        var configCode: String =
                                            ShareLinkParser.stripSsrPrefix(
                                                e
                                            )

                                        // Only the name is read from the decoded form; the link
                                        // keeps the still-encoded code.
                                        var configDecode: String =
                                            ShareLinkParser.decodeBase64Url(
                                                configCode
                                            )

                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseHostAndQuery(
                                                configDecode
                                            )

                                        if (configValueMap["remarks"] == "") {
                                            proxyDetail.name = configValueMap["ServerHost"]
                                        } else
                                            proxyDetail.name = configValueMap["remarks"]

                                        val r = Random()
                                        val t: Int = r.nextInt()

                                        proxyDetail.id = t
                                        proxyDetail.link = configCode
                                    }

                                    if (e.contains("trojan://")) {
                                        if (e.contains("trojan://")) {
                                            proxyDetail.type = 2

                                            val r = Random()
                                            val t: Int = r.nextInt()

                                            proxyDetail.id = t
                                            // From here on, every scheme stores the whole line as
                                            // the link.
                                            proxyDetail.link = e

                                            var configValueMap: Map<String, String> =
                                                ShareLinkParser.parseTrojan(
                                                    e
                                                )

                                            if (configValueMap["Remark"] == "") {
                                                proxyDetail.name = configValueMap["ServerHost"]
                                            } else
                                                proxyDetail.name = configValueMap["Remark"]
                                        }
                                    }

                                    // Shares type 2 with trojan but is parsed with parseTrojanGo,
                                    // and its name falls back to ServerHost when Remark is empty.
                                    if (e.contains("trojan-go://")) {
                                        if (e.contains("trojan-go://")) {
                                            proxyDetail.type = 2

                                            val r = Random()
                                            val t: Int = r.nextInt()

                                            proxyDetail.id = t
                                            proxyDetail.link = e
                                            var configValueMap: Map<String, String> =
                                                ShareLinkParser.parseTrojanGo(
                                                    e
                                                )

                                            if (configValueMap["Remark"] == "") {
                                                proxyDetail.name = configValueMap["ServerHost"]
                                            } else
                                                proxyDetail.name = configValueMap["Remark"]
                                        }
                                    }

                                    // A vmess node is named by "ps", falling back to "add" when ps
                                    // is empty.
                                    if (e.contains("vmess://")) {
                                        proxyDetail.type = 3
                                        val r = Random()
                                        val t: Int = r.nextInt()

                                        proxyDetail.id = t
                                        proxyDetail.link = e
                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseVmess(
                                                e
                                            )
                                        if (configValueMap["ps"] == "") {
                                            proxyDetail.name = configValueMap["add"]
                                        } else
                                            proxyDetail.name = configValueMap["ps"]

                                    }

                                    // A socks5 node is named by Remark, falling back to
                                    // ServerHost.
                                    if (e.contains("socks5://")) {
                                        proxyDetail.type = 4
                                        val r = Random()
                                        val t: Int = r.nextInt()

                                        proxyDetail.id = t
                                        proxyDetail.link = e
                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseSocks5(
                                                e
                                            )
                                        if (configValueMap["Remark"] == "") {
                                            proxyDetail.name = configValueMap["ServerHost"]
                                        } else
                                            proxyDetail.name = configValueMap["Remark"]

                                    }

                                    if (e.contains("http://{") ) {
                                        proxyDetail.type = 5

                                        val r = Random()
                                        val t: Int = r.nextInt()

                                        proxyDetail.id = t
                                        proxyDetail.link = e

                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseHttp(
                                                e
                                            )

                                        // Http nodes use the keys "name" and "server" rather than
                                        // Remark and ServerHost.
                                        if (configValueMap["name"] == "") {
                                            proxyDetail.name = configValueMap["server"]
                                        } else
                                            proxyDetail.name = configValueMap["name"]
                                    }

                                    if (e.contains("vless://")) {


                                                proxyDetail.type = 6

                                                val r = Random()
                                                val t: Int = r.nextInt()

                                                proxyDetail.id = t
                                                proxyDetail.link = e
                                        var configValueMap: Map<String, String> =
                                            ShareLinkParser.parseVless(e)

                                        if (configValueMap["Remark"] == "") {
                                            proxyDetail.name = configValueMap["ServerHost"]
                                        } else
                                            proxyDetail.name = configValueMap["Remark"]
                                    }
                                    // A line that matched no scheme above has no link and adds no node.
                                    if (proxyDetail.link == null) return@forEach
                                    // List order follows line order, and that order becomes the
                                    // group's node order below.
                                    list.add(proxyDetail)
                                }

                                // The old nodes are handed to saveNodes before the list is cleared
                                // and refilled. That way the store still sees them when the group
                                // is saved after the clear.
                                EntityStore.saveNodes(group.nodes)
                                // Cleared nodes leave the store too, rather than being put back unlinked.
                                group.nodes.setRemoveFromTargetBox(true)

                                group.isExpand = group.isExpand
                                // Records the time of this refresh on the group.
                                group.time = System.currentTimeMillis()
                                group.nodes.clear()
                                for (node in list) {
                                    // toString() turns a null name into the text "null". A null
                                    // link cannot reach this point, because such lines were
                                    // skipped.
                                    group.nodes.add(
                                        NodeEntity(
                                            node!!.name.toString(),
                                            node.link.toString(),
                                            node.type
                                        )
                                    )
                                }

                                // Saves the group with its new node list. This is the step that
                                // persists the clear and refill above.
                                EntityStore.addGroup(group)

                                // 刷新
                                EventBus.getDefault().post(UpdateEvent())

                                // position was captured when the button was clicked, before the
                                // request ran.
                                adapter.notifyItemChanged(position)

                                dialog.d()

                            }

                            httpTask.execute("GET", group.url)
                            // 异步更新
                        }

                        // Toggles the expanded state, saves it at once, and scrolls the list so
                        // the row is brought toward view.
                        R.id.vBgExpand -> {
                            (adapter.data[position] as GroupEntity).isExpand = !(adapter.data[position] as GroupEntity).isExpand

                            EntityStore.addGroup((adapter.data[position] as GroupEntity))
                            val rv = requireView().findViewById<RecyclerView>(R.id.rvContent)
                            rv.smoothScrollToPosition(position)
                            mAdapter.notifyItemChanged(position)
                        }

                        R.id.vMoreClick -> {
                            val popup = PopupMenu(activity, view)
                            popup.menuInflater.inflate(R.menu.popup_menu_main, popup.menu)
                            // The delete item is recoloured before the menu shows, so it stands
                            // out from the other entries.
                            val deleteItem = popup.menu.findItem(R.id.itemDelete)

                            deleteItem.title = CommonUtils.createColoredText(
                                activity!!, getString(R.string.delete),
                                R.color.c_bc0404
                            )

                            popup.setOnMenuItemClickListener {
                                // The group is read when a menu item is chosen, using the position
                                // from the original click.
                                val item = (adapter.data[position] as GroupEntity)

                                when (it.itemId) {
                                    R.id.itemEdit -> {
                                        ActivityNavigator.startEditActivity(
                                            activity!!, item
                                        )
                                    }

                                    R.id.itemCopy -> {
                                        // Copy opens its screen without passing the selected
                                        // group.
                                        ActivityNavigator.startCopyActivity(activity!!)
                                    }

                                    R.id.itemQRCode -> {
                                        ActivityNavigator.startQRCodeActivity(
                                            activity!!, item
                                        )
                                    }

                                    // Share QR code opens the same screen with the same group as
                                    // the QR code item.
                                    R.id.itemShareQRCode -> {
                                        ActivityNavigator.startQRCodeActivity(
                                            activity!!, item
                                        )
                                    }

                                    R.id.itemDelete -> {
                                        AlertDialog.Builder(
                                            activity!!
                                        )
                                            .setTitle(
                                                getString(
                                                    R.string.dlg_delete_title,
                                                    item.name
                                                )
                                            )
                                            .setMessage(
                                                getString(
                                                    R.string.dlg_delete_content,
                                                    item.name
                                                )
                                            )
                                            .setPositiveButton(
                                                getString(R.string.str_delete_upper_case)
                                            ) { _, _ ->
                                                EntityStore.deleteGroup(item.id)
                                                // Deletion happens only after confirmation: the
                                                // group leaves the store, then the adapter, and then
                                                // GroupChangedEvent is posted.
                                                mAdapter.remove(position)
                                                EventBus.getDefault().post(GroupChangedEvent())
                                            }
                                            .setNegativeButton(
                                                getString(R.string.str_cancel_upper_case),
                                                null
                                            )
                                            .show()
                                    }

                                }
                                // Returning true marks every menu click as handled, including ids
                                // not matched above.
                                return@setOnMenuItemClickListener true
                            }
                            popup.show()

                        }
                    }
                }
            })
        }
    }

    /**
     * Adapter for the "recent" page. Row 0 is treated as the connected node, and clicking a row
     * moves it there.
     */
    private val mRecentAdapter: NodeAdapter by lazy {
        NodeAdapter().apply {
            // 选中的节点移到列表首位
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    (adapter.data[0] as NodeEntity).connect = false
                    // Clearing row 0 before setting the clicked node keeps only one node marked.
                    // If row 0 itself is clicked, the same node is cleared and then set again,
                    // removed and re-added at 0, and one row is redrawn.
                    adapter.notifyItemChanged(0)
                    val node = adapter.getItem(position) as NodeEntity
                    node.connect = true
                    // Remove before re-inserting; the node then sits at index 0 and every item it
                    // passed moves down by one, so rows 0 to position are redrawn.
                    adapter.data.removeAt(position)
                    adapter.data.add(0, node)
                    // For example, a click on position 3 moves that node to index 0, shifts the
                    // rows that were at 0 to 2 down by one, and redraws 4 rows.
                    adapter.notifyItemRangeChanged(0, position + 1)
                    // The new node is stored before the event is posted, so subscribers handling
                    // NodeCheckEvent, including this class's onUpdateEvent, read it from
                    // EntityStore.
                    EntityStore.setCurrentNode(node)
                    EventBus.getDefault().post(NodeCheckEvent())
                }
            })
            setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Only the settings icon opens a menu, and that menu offers only delete.
                    if (view.id == R.id.ivNodeSet) {
                        val popup = PopupMenu(context, view)

                        popup.menuInflater.inflate(R.menu.popup_menu_node, popup.menu)
                        val deleteItem = popup.menu.findItem(R.id.itemDelete)

                        deleteItem.title = CommonUtils.createColoredText(
                            activity!!,
                            activity!!.getString(R.string.delete),
                            R.color.c_bc0404
                        )

                        popup.setOnMenuItemClickListener {
                            val item = (adapter.data[position] as NodeEntity)

                            when (it.itemId) {
                                R.id.itemDelete -> {
                                    // Removes the node from the list and from the connect history,
                                    // then animates the removal of that row.
                                    adapter.data.removeAt(position)
                                    EntityStore.removeConnectHistory(item)
                                    adapter.notifyItemRemoved(position)
                                }
                            }
                            return@setOnMenuItemClickListener true
                        }

                        popup.show()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString() turns a missing "type" value into the text "null", which behaves like any
            // other non-recent type.
            mType = it.getString("type").toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvContent).layoutManager =
            LinearLayoutManager(context)
        // Change animations take no time, so the frequent notifyItemChanged calls redraw rows
        // without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.rvContent).itemAnimator?.changeDuration = 0
        requireView().findViewById<RecyclerView>(R.id.rvContent).adapter =
            if (mType == "recent") mRecentAdapter else mAdapter

        if (mType == "all") {
            // Dragging is enabled only on the "all" page.
            val ithc = ItemTouchHelper(ItemTouchCallback(mAdapter).apply {
                setOnItemMoveListener(object : ItemTouchCallback.OnItemMoveListener {
                    override fun onItemMove() {
                        // After a move, each group's index is set to its current list position, so
                        // the order [B, A, C] gets indexes 0, 1 and 2. Then all groups are saved.
                        for (i in 0 until mAdapter.data.size) {
                            (mAdapter.data.toList()[i]).index = i
                        }
                        EntityStore.addGroups(mAdapter.data)
                    }
                })
            })
            ithc.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvContent))

            // 分组列表点击
            requireView().findViewById<RecyclerView>(R.id.rvContent).addOnItemTouchListener(
                object : ItemTouchListener(requireView().findViewById<RecyclerView>(R.id.rvContent)) {
                    override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                        super.onItemLongClick(vh)
                        // A long press starts the drag. The holder is asserted non-null.
                        ithc.startDrag(vh!!)
                    }
                }
            )
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).setOnRefreshListener {
            // The list is reloaded one second after the pull gesture, and the spinner is stopped
            // then.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).postDelayed(
                {
                    getData()
                    // The page may have been left within the second; then there is no view to stop.
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlContent)?.isRefreshing = false
                },
                1000
            )
        }

        g.a(requireView().findViewById<RecyclerView>(R.id.rvContent), object : g.b_2 {
            override fun a(view: View?) {
                // Passes the height of the view received by this callback to the group adapter.
                mAdapter.setRecyclerViewHeight(view!!.height)
            }
        })

        // Fills the list as soon as the view exists, before any event arrives.
        getData()
    }

    /**
     * Loads from EntityStore by the page type. The result is cast to groups for non-recent pages
     * and to nodes for "recent", so the store must return the matching element type for each.
     */
    fun getData() {
        if (mType != "recent") {
            mAdapter.setNewData(EntityStore.getGroupsByType(mType) as List<GroupEntity>)
        } else {
            mRecentAdapter.setNewData(EntityStore.getGroupsByType(mType) as List<NodeEntity>)
        }
    }

    /**
     * Forwards a group and node position to the group adapter's own refresh of that node.
     */
    fun updateItem(groupPos: Int, nodePos: Int) {
        mAdapter.updateNode(groupPos, nodePos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: NodeCheckEvent) {
        // The handler does nothing while the fragment is visible, or when no current node is
        // stored.
        if (isVisible || EntityStore.getCurrentNode() == null) {
            return
        }

        if (mType != "recent") {
            // Stays -1 when no node in any group is marked as connected.
            var oldGroupPos = -1

            // 取消上一个节点的连接状态
            for (group in mAdapter.data) {
                // Only the first connected node found is cleared. Both loops stop as soon as it is
                // found.
                for (node in group.nodes) {
                    if (node.connect) {
                        oldGroupPos = mAdapter.data.indexOf(group)
                        node.connect = false
                        break
                    }
                }
                if (oldGroupPos != -1) {
                    break
                }
            }
            if (oldGroupPos != -1) {
                mAdapter.notifyItemChanged(oldGroupPos)
            }

            // 刷新显示节点的状态
            val group = EntityStore.getCurrentGroup()
            // indexOf relies on GroupEntity equality to find the stored current group among the
            // adapter's rows. If it is not found, no row is replaced.
            val newGroupPos = mAdapter.data.indexOf(group)
            if (newGroupPos != -1) {
                // The row is replaced with the group read from the store, so the redraw shows the
                // stored connect state of its nodes.
                mAdapter.data[newGroupPos] = group
                mAdapter.notifyItemChanged(newGroupPos)
            }

        } else {
            // The recent page reloads its whole list from the store instead of adjusting single
            // rows.
            mRecentAdapter.setNewData(EntityStore.getGroupsByType(mType) as List<NodeEntity>)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(updateEvent: UpdateEvent) {
        // Posted after a subscription update. Every registered instance reloads its list from the
        // store.
        getData()
    }


    override fun onResume() {
        super.onResume()
        // Registration happens only once even though onResume runs many times. From then until
        // onDetach, events keep arriving while the page is paused or off screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // 防止同时源多次注册/取消
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering at detach ends event delivery, so no handler runs after the fragment
            // is gone.
            EventBus.getDefault().unregister(this)
        }
    }
}
