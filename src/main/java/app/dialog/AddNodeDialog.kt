/*
 * Lets the user pick a group and add to it every proxy share link found in the clipboard text
 * passed in by `show`. `show` puts the text in the arguments, and `onCreate` reads it back. A
 * click on a group splits the text into lines and turns each recognised line into a `ProxyDetail`.
 * It then adds each one to the group as a `NodeEntity`, saves the group and makes the node
 * current. The dialog subscribes to `EventBus` while attached, so `UpdateEvent`s reload the group
 * list, including the ones this dialog posts itself.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GroupAdapter
import app.db.EntityStore
import app.db.ProxyDetail
import app.db.ShareLinkParser
import com.orange.event.NodeCheckEvent
import com.orange.event.UpdateEvent
import app.util.ActivityNavigator
import b.c.a.a.f
import b.c.a.a.g
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.pharos.pro.R
import kotlinx.android.synthetic.main.dialog_add_node.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

class AddNodeDialog : DialogFragment() {

    /**
     * Raw clipboard text, which may hold several share links on separate lines; it is set once in
     * `onCreate` and is "" when no argument was given.
     */
    private lateinit var clipboard: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.comm_dialog)
        clipboard = arguments?.getString("clipboard") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_add_node, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvGroup.layoutManager = LinearLayoutManager(activity)
        rvGroup.adapter = GroupAdapter().apply {
            // The click handler below reads the tapped group back from this same adapter data.
            setNewData(EntityStore.getSortedGroups() as List<GroupEntity>)
            setOnItemClickListener { adapter, _, position ->
                val m = adapter.data[position] as GroupEntity
                // Each line is parsed on its own into a fresh `ProxyDetail`, and empty lines are
                // skipped.
                var shareLinks = ShareLinkParser.splitLines(clipboard)
                var profile = mutableListOf<ProxyDetail>()
                shareLinks.forEach {
                    var proxyDetail = ProxyDetail()
                    if (it == "") {
                        return@forEach
                    }
                    if (it.contains("ss://")) {
                        if (it.contains("vmess://") || it.contains("vless://")) {

                        } else {
                            // The ss branch stores the link without its prefix, while the trojan,
                            // trojan-go, vmess, socks5, http and vless branches store the whole
                            // line.
                            var link = ShareLinkParser.stripSsPrefix(it)
                            var vmessResultMap =
                                ShareLinkParser.parseSsUri(link)
                            proxyDetail.type = 0
                            // When the remark is empty, the server host is used as the display
                            // name; the other schemes follow the same fallback with their own
                            // keys.
                            if (vmessResultMap["name"] == "") {
                                proxyDetail.name = vmessResultMap["ServerHost"]
                            } else {
                                proxyDetail.name = vmessResultMap["name"]
                            }
                            var r = Random()
                            proxyDetail.id = r.nextInt()
                            proxyDetail.link = link
                        }

                    }
                    if (it.contains("ssr://")) {
                        proxyDetail.type = 1
                        var link = ShareLinkParser.stripSsrPrefix(it)
                        var decodeStr = ShareLinkParser.decodeBase64Url(link)
                        var vmessResultMap =
                            ShareLinkParser.parseHostAndQuery(decodeStr)
                        if (vmessResultMap["remarks"] == "") {
                            proxyDetail.name = vmessResultMap["ServerHost"]
                        } else {
                            proxyDetail.name = vmessResultMap["remarks"]
                        }
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = link
                    }
                    // Both inner branches do the same work, so a trojan line is parsed with type 2
                    // whether or not it contains "{".
                    if (it.contains("trojan://")) {
                        if (it.contains("trojan://") && !it.contains("{")) {
                            proxyDetail.type = 2
                            var r = Random()
                            proxyDetail.id = r.nextInt()
                            proxyDetail.link = it
                            var vmessResultMap = ShareLinkParser.parseTrojan(it)
                            if (vmessResultMap["Remark"] == "") {
                                proxyDetail.name = vmessResultMap["ServerHost"]
                            } else {
                                proxyDetail.name = vmessResultMap["Remark"]
                            }
                        }
                        if (it.contains("trojan://") && it.contains("{")) {
                            proxyDetail.type = 2
                            var r = Random()
                            proxyDetail.id = r.nextInt()
                            proxyDetail.link = it
                            var vmessResultMap = ShareLinkParser.parseTrojan(it)
                            if (vmessResultMap["Remark"] == "") {
                                proxyDetail.name = vmessResultMap["ServerHost"]
                            } else {
                                proxyDetail.name = vmessResultMap["Remark"]
                            }
                        }
                    }


                    if (it.contains("trojan-go://")) {

                        proxyDetail.type = 2
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = it
                        var vmessResultMap = ShareLinkParser.parseTrojanGo(it)
                        if (vmessResultMap["Remark"] == "") {
                            proxyDetail.name = vmessResultMap["ServerHost"]
                        } else {
                            proxyDetail.name = vmessResultMap["Remark"]
                        }

                    }

                    // These checks are separate `if`s, not `else if`s. If one line matched several
                    // schemes, the last matching branch would overwrite type, id, link and name.
                    if (it.contains("vmess://")) {
                        proxyDetail.type = 3
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = it
                        var vmessResultMap = ShareLinkParser.parseVmess(it)
                        if (vmessResultMap["ps"] == "") {
                            proxyDetail.name = vmessResultMap["add"]
                        } else {
                            proxyDetail.name = vmessResultMap["ps"]
                        }
                    }
                    if (it.contains("socks5://")) {
                        proxyDetail.type = 4
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = it
                        var vmessResultMap = ShareLinkParser.parseSocks5(it)
                        if (vmessResultMap["Remark"] == "") {
                            proxyDetail.name = vmessResultMap["ServerHost"]
                        } else {
                            proxyDetail.name = vmessResultMap["Remark"]
                        }
                    }
                    if (it.contains("http://{")) {
                        proxyDetail.type = 5
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = it
                        var vmessResultMap = ShareLinkParser.parseHttp(it)
                        if (vmessResultMap["name"] == "") {
                            proxyDetail.name = vmessResultMap["server"]
                        } else {
                            proxyDetail.name = vmessResultMap["name"]
                        }
                    }
                    if (it.contains("vless://")) {
                        proxyDetail.type = 6
                        var r = Random()
                        proxyDetail.id = r.nextInt()
                        proxyDetail.link = it
                        var vmessResultMap = ShareLinkParser.parseVless(it)
                        if (vmessResultMap["Remark"] == "") {
                            proxyDetail.name = vmessResultMap["ServerHost"]
                        } else {
                            proxyDetail.name = vmessResultMap["Remark"]
                        }
                    }

                    // Text that no scheme above recognised has no link and adds no node.
                    if (proxyDetail.link == null) return@forEach
                    profile.add(proxyDetail)
                }
                // For each parsed node, the code appends it to the tapped group, saves the group,
                // marks the node connected and makes it current, so the last node added ends up as
                // the current one.
                profile.forEach {
                    val node = NodeEntity(it.name.toString(),it.link.toString(),it.type)
                    m.nodes.add(node)
                    EntityStore.addGroup(m)
                    node.connect = true
                    EntityStore.setCurrentNode(node)
                    EventBus.getDefault().post(UpdateEvent())
                    dismiss()
                }
                // Posted once after the loop, even when no line produced a node.
                EventBus.getDefault().post(NodeCheckEvent())

            }
        }


        // Opens the add screen without closing this dialog.
        ivAdd.setOnClickListener {
            activity?.let { ActivityNavigator.startAddActivity(it) }
        }
        ivClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            // The window background is made transparent, the width comes from the two calls shown,
            // and the height wraps the content.
            it.setLayout(f.a() - g.a(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering on attach lets `onUpdateEvent` refresh the list. The `isRegistered` guard
        // avoids a second registration if attach runs again, and any exception is ignored.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Mirrors `onAttach`, so no events reach this fragment after it is detached.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(updateEvent: UpdateEvent) {
        // The subscription lasts from attach to detach, but the view exists only between
        // `onViewCreated` and `onDestroyView`, so the safe calls skip the reload when `rvGroup` is
        // absent.
        rvGroup?.adapter?.let { (it as GroupAdapter).setNewData(EntityStore.getSortedGroups() as List<GroupEntity>) }
    }

    companion object {

        /**
         * The text travels in the arguments bundle, which the fragment keeps when it is recreated;
         * the "clipboard" key must match the one read in `onCreate`.
         */
        fun show(manager: FragmentManager, clipboard: String) {
            val dialog = AddNodeDialog()
            dialog.arguments = Bundle().apply {
                putString("clipboard", clipboard)
            }
            dialog.show(manager, "dlg_add_node")
        }
    }

}
