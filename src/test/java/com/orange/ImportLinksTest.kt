/*
 * Takes a scanned code from the toolbar's scan item to stored nodes. scan fakes the scanner's
 * reply through Robolectric's activity shadow. The clipboard dialog then shows the text and
 * confirms it, and the add-node dialog lists the groups and takes the pick. dialogView finds each
 * dialog by its fragment tag, click presses its buttons, and both scan and click idle the main
 * looper after each step. Each scan runs inside withMain, which starts MainActivity and tears it
 * down afterwards.
 */
package com.orange

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
import app.db.ProxyDbHelper
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scan a code with share links, confirm them and pick the group that receives them as nodes. */
@RunWith(RobolectricTestRunner::class)
class ImportLinksTest {

    /**
     * Two links, each ending in a newline. The clipboard dialog must show this text unchanged, and
     * the part after # is percent-decoded into the node name, so Scan%20Socks becomes Scan Socks.
     */
    private val links = "socks5://10.0.0.5:1080#Scan%20Socks\ntrojan://pw@t.example:443#Scan%20Tro\n"

    /** Picks the toolbar's scan item and answers the scanner's request with text. */
    private fun scan(activity: MainActivity, text: String) {
        activity.onOptionsItemSelected(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_scan))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The scanner must be started for a result with zxing's request code, because
        // receiveResult answers that same request.
        assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))
        // Runs the posted work so the clipboard dialog's fragment is committed before the test
        // looks it up.
        idle()
    }

    /**
     * Null when no fragment has the tag, which is how the tests check that a dialog closed, and
     * also when the fragment has no view yet.
     */
    private fun dialogView(activity: MainActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view

    private fun click(view: View?, id: Int) {
        view!!.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun scannedLinksBecomeNodesOfThePickedGroup() {
        // Home is a custom group (empty url) at index 0 with the node old; Work is a subscription
        // at index 1 with no nodes.
        val home = storeGroup("Home", "", 0, "old" to 0)
        val work = storeGroup("Work", "http://127.0.0.1:1/sub", 1)
        withMain { activity ->
            clickText(activity, "old")
            scan(activity, links)
            val clipboard = dialogView(activity, "dlg_clipboar")
            assertEquals(links, clipboard!!.findViewById<TextView>(R.id.tvClipboard).text.toString())
            click(clipboard, R.id.tvSure)

            val groups = dialogView(activity, "dlg_add_node")!!.findViewById<RecyclerView>(R.id.rvGroup)
            // The picker lists the groups by index, so row 1 picked below is Work.
            assertEquals(listOf("Home", "Work"), (0..1).map { row(groups, it).findViewById<TextView>(R.id.tvName).text.toString() })
            row(groups, 1).performClick()
            idle()

            assertNull(dialogView(activity, "dlg_add_node"))
            // Nodes keep the order of the links; the test expects type 4 for the socks5 link and 2
            // for the trojan one.
            assertEquals(listOf("Scan Socks" to 4, "Scan Tro" to 2), EntityStore.getGroup(work.id)!!.nodes.map { it.name to it.type })
            // The last imported node becomes current, replacing old, which was tapped before the
            // scan.
            assertEquals("Scan Tro", EntityStore.getCurrentNode()?.name)
            val shown = row(activity.findViewById(R.id.rvContent), 1).findViewById<RecyclerView>(R.id.rvNodeHor)
            assertEquals(listOf("Scan Socks", "Scan Tro"), nodeNames(shown))
            // the import ends as a tap on the node: header and proxy row follow the store
            assertEquals(listOf("Scan Tro", "Work", "Tro"), header(activity))
            // The stored proxy link is the scanned line without its newline.
            assertEquals("trojan://pw@t.example:443#Scan%20Tro", ProxyDbHelper(activity).getCurrentProxy()!!.link)

            // only the link in a sentence becomes a node
            scan(activity, "My node: socks5://10.3.0.1:1080#Shared-Socks")
            click(dialogView(activity, "dlg_clipboar"), R.id.tvSure)
            // Row 0 is Home, so the new node is appended after old.
            row(dialogView(activity, "dlg_add_node")!!.findViewById(R.id.rvGroup), 0).performClick()
            idle()
            assertEquals(listOf("old", "Shared-Socks"), EntityStore.getGroup(home.id)!!.nodes.map { it.name })
        }
    }

    @Test
    fun otherTextCancelAndCloseAddNothing() {
        storeGroup("Home", "", 0, "old" to 0)
        withMain { activity ->
            scan(activity, "hello http://example.com/page")
            // An http link alone opens no confirmation dialog.
            assertNull(dialogView(activity, "dlg_clipboar"))

            scan(activity, links)
            click(dialogView(activity, "dlg_clipboar"), R.id.tvCancel)
            assertNull(dialogView(activity, "dlg_clipboar"))
            assertNull(dialogView(activity, "dlg_add_node"))

            scan(activity, links)
            click(dialogView(activity, "dlg_clipboar"), R.id.tvSure)
            click(dialogView(activity, "dlg_add_node"), R.id.ivClose)
            assertNull(dialogView(activity, "dlg_add_node"))
            // Checked across every group: none of the three scans added a node.
            assertEquals(listOf("old"), EntityStore.nodeBox.all.map { it.name })
        }
    }
}
