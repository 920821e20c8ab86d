/*
 * Robolectric tests of the node rows inside each group row of MainActivity. A test stores groups
 * with storeGroup, opens the activity with withMain, and expands a group when it needs the
 * vertical list. It then clicks a node or picks a menu item and calls idle. Last, it checks the
 * header, the rows' marks and EntityStore. The custom group stands at position 0 and the
 * subscription at position 1.
 */
package app.adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.db.EntityStore
import app.db.ProxyDbHelper
import com.orange.MainActivity
import com.orange.header
import com.orange.idle
import com.orange.nodeNames
import com.orange.pick
import com.orange.row
import com.orange.storeGroup
import com.orange.withMain
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Tapping and the settings menu of node rows in the groups' vertical and horizontal lists. */
@RunWith(RobolectricTestRunner::class)
class NodeListTest {

    /**
     * Looks up the group row and then its node list again on every call, so each check reads the
     * views bound after the last idle, not ones held from before.
     */
    private fun nodeList(activity: MainActivity, position: Int, list: Int) =
        row(activity.findViewById(R.id.rvContent), position).findViewById<RecyclerView>(list)

    /** Expands the group row at position and returns its vertical node list. */
    private fun expand(activity: MainActivity, position: Int): RecyclerView {
        // Clicking vBgExpand switches the group to its expanded form. idle lets the list redraw
        // before the vertical list is read.
        row(activity.findViewById(R.id.rvContent), position).findViewById<View>(R.id.vBgExpand).performClick()
        idle()
        return nodeList(activity, position, R.id.rvNodeVer)
    }

    @Test
    fun tapInEitherListMakesTheNodeTheOnlyCurrentOne() {
        storeGroup("Custom A", "", 0, "a1" to 6, "a2" to 3)
        storeGroup("Sub B", "http://127.0.0.1:1/sub", 1, "b1" to 2, "b2" to 4)
        withMain { activity ->
            val ver = expand(activity, 0)
            // The custom group's vertical list shows its nodes in reverse of the order they were
            // stored, so row 1 is a1.
            assertEquals(listOf("a2", "a1"), nodeNames(ver))
            row(ver, 1).performClick()
            idle()
            // The header is expected to show the node name, the group name and the link kind; a1
            // was stored with type 6, shown as Vless.
            assertEquals(listOf("a1", "Custom A", "Vless"), header(activity))
            assertEquals(View.VISIBLE, row(ver, 1).findViewById<View>(R.id.vConnect).visibility)

            // The subscription group stays collapsed, so its node is picked from the horizontal
            // list, where row 1 is b2.
            row(nodeList(activity, 1, R.id.rvNodeHor), 1).performClick()
            idle()
            assertEquals(listOf("b2", "Sub B", "Socks5"), header(activity))
            assertEquals(ContextCompat.getColor(activity, R.color.vme),
                activity.findViewById<TextView>(R.id.tvNodeSSH).currentTextColor)
            val hor = nodeList(activity, 1, R.id.rvNodeHor)
            // Choosing b2 must clear the mark everywhere else: only row 1 of B's horizontal list
            // is selected, and neither row of A's vertical list shows vConnect.
            assertEquals(listOf(false, true), (0..1).map { row(hor, it).isSelected })
            val ver2 = nodeList(activity, 0, R.id.rvNodeVer)
            assertEquals(listOf("a2", "a1"), nodeNames(ver2))
            assertEquals(listOf(View.INVISIBLE, View.INVISIBLE),
                (0..1).map { row(ver2, it).findViewById<View>(R.id.vConnect).visibility })

            // tapping the current node again keeps it current
            row(nodeList(activity, 1, R.id.rvNodeHor), 1).performClick()
            idle()
            assertEquals(true, row(nodeList(activity, 1, R.id.rvNodeHor), 1).isSelected)
            // Even after a repeated tap, exactly one stored node has connect set.
            assertEquals(listOf("b2"), EntityStore.nodeBox.all.filter { it.connect }.map { it.name })
            val proxy = ProxyDbHelper(activity).getCurrentProxy()!!
            // The current proxy row is expected to hold id 1, b2's type 4 and b2's share link.
            assertEquals(listOf(1, 4, "socks5://10.0.0.9:1080#b2"), listOf(proxy.id, proxy.type, proxy.link))
            // Recent nodes come newest first with no repeat: b2, tapped twice, appears once, ahead
            // of a1.
            assertEquals(listOf("b2", "a1"), EntityStore.getRecentNodes().map { it.name })
        }
    }

    @Test
    fun nodeMenuDeletesAfterAskingAndNamesTheOtherEntries() {
        val group = storeGroup("Sub C", "http://127.0.0.1:1/sub", 0, "c1" to 0, "c2" to 1)
        withMain { activity ->
            pick(expand(activity, 0), 0, R.id.itemDelete)
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("Delete c1?", shadowOf(dialog).title.toString())
            // Delete only asks at first: the dialog title names the node, and both nodes stay
            // stored until the positive button is pressed.
            assertEquals(2, EntityStore.nodeBox.count())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(listOf("c2"), nodeNames(nodeList(activity, 0, R.id.rvNodeVer)))
            assertEquals(listOf("c2"), EntityStore.getGroup(group.id)!!.nodes.map { it.name })

            val ver2 = nodeList(activity, 0, R.id.rvNodeVer)
            // Each of the other menu entries is expected only to show a toast with its own title.
            for ((item, title) in listOf(R.id.itemInfo to "Info", R.id.itemQRCode to "QR code",
                    R.id.itemShareQRCode to "Share QR code", R.id.itemCopyToCustomGroup to "Copy to custom group",
                    R.id.itemCopyAsUrl to "Copy as URL")) {
                pick(ver2, 0, item)
                assertEquals(title, ShadowToast.getTextOfLatestToast())
            }
            // storing the group again (Collapse) does not bring the deleted node back
            row(activity.findViewById(R.id.rvContent), 0).findViewById<View>(R.id.vBgExpand).performClick()
            idle()
            assertEquals(listOf("c2"), EntityStore.nodeBox.all.map { it.name })
        }
    }
}
