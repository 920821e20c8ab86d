package com.orange

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.pharos.pro.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Runs block on a started MainActivity, then destroys it (so it leaves the EventBus) and puts the
 * saved tab back to All: the preferences stand-in keeps one instance for every test of the JVM.
 */
fun withMain(block: (MainActivity) -> Unit) {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    idle()
    try {
        block(controller.get())
    } finally {
        controller.pause().stop().destroy()
        b.c.a.a.e_2.a().b("cur_fragment", 0)
    }
}

/** The view of the row at position, scrolled into the list first. */
fun row(rv: RecyclerView, position: Int): View {
    rv.scrollToPosition(position)
    idle()
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The node names the rows of a node list show, in order. */
fun nodeNames(rv: RecyclerView): List<String> =
    (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(R.id.tvNodeName).text.toString() }

/** Opens the settings menu of a node row and picks item through the popup's own listener. */
fun pick(list: RecyclerView, position: Int, item: Int) {
    row(list, position).findViewById<View>(R.id.ivNodeSet).performClick()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    idle()
}

/** Stores a group (custom when url is empty) with socks5 nodes of the given names and types. */
fun storeGroup(name: String, url: String, index: Int, vararg nodes: Pair<String, Int>): GroupEntity {
    val group = GroupEntity(name, url, index = index)
    nodes.forEach { group.nodes.add(NodeEntity(it.first, "socks5://10.0.0.9:1080#${it.first}", it.second)) }
    EntityStore.addGroup(group)
    return group
}

/** Name, group name and type label the header of MainActivity shows. */
fun header(activity: MainActivity): List<String> =
    listOf(R.id.tvCheckNodeName, R.id.tvGroupName, R.id.tvNodeSSH).map { activity.findViewById<TextView>(it).text.toString() }
