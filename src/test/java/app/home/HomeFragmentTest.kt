/*
 * Robolectric tests that drive MainActivity's group list through its views and then check both the
 * screen and EntityStore. Each test stores groups with storeGroup and starts the activity. It then
 * clicks, picks row menus or drags, and calls idle or waitUntil before reading rows by group name.
 * Groups with a url are subscriptions that can fetch nodes; groups with an empty url are custom
 * ones.
 */
package app.home

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.db.EntityStore
import com.orange.MainActivity
import com.orange.clickText
import com.orange.drag
import com.orange.idle
import com.orange.listed
import com.orange.nodeNames
import com.orange.page
import com.orange.pickRowMenu
import com.orange.row
import com.orange.serveLinks
import com.orange.shownTexts
import com.orange.startMain
import com.orange.storeGroup
import com.orange.storedNames
import com.orange.waitUntil
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The group rows of the main screen: update, delete, expand, reorder, pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun updateReplacesTheSubscriptionsNodes() {
        // The subscription body holds three links and a last line that is not a link; the ss link
        // ends in '#' with no name.
        val url = serveLinks("socks5://10.0.1.1:1080#Fresh1", "trojan://pw@10.0.1.2:443#Fresh2", "ss://YWVzOnB3@10.0.1.3:8388#", "STATUS=ok")
        val feed = storeGroup("Feed", url, "Old1", "Old2")
        val mine = storeGroup("Mine", "", "Own1")
        val main = startMain()

        main.row("Feed").findViewById<View>(R.id.tvUpdate).performClick()
        val loading = ShadowDialog.getLatestDialog()
        waitUntil { !loading.isShowing }
        // Only the three links become nodes, in order; the ss link without a name is expected to
        // be named by its host, 10.0.1.3.
        assertEquals(listOf("Fresh1", "Fresh2", "10.0.1.3"), EntityStore.getGroup(feed.id)!!.nodes.map { it.name })
        // the old nodes leave the store
        assertEquals(listOf("10.0.1.3", "Fresh1", "Fresh2", "Own1"), EntityStore.nodeBox.all.map { it.name }.sorted())
        idle()
        val rowTexts = shownTexts(main.row("Feed"))
        // The update text counts seconds since the update, so only its pattern is matched; the row
        // texts are put in the message to show what was drawn if the match fails.
        assertTrue(rowTexts.toString(), rowTexts.any { it.matches(Regex("Last updated \\d+ seconds ago. ")) })
        assertTrue(rowTexts.containsAll(listOf("Fresh1", "Fresh2")))

        main.row("Mine").findViewById<View>(R.id.tvUpdate).performClick()
        // For a group without url no loading dialog stays open, and its time and nodes stay as
        // stored: only subscriptions update.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(mine.time, EntityStore.getGroup(mine.id)!!.time)
        assertEquals(listOf("Own1"), EntityStore.getGroup(mine.id)!!.nodes.map { it.name })
    }

    @Test
    fun deleteAsksThenRemovesTheGroup() {
        storeGroup("Keep", "", "k1")
        storeGroup("Drop", "", "d1")
        val main = startMain()

        // Visiting Custom and going back to All creates the Custom page first, so the delete below
        // happens while two pages hold the list.
        main.findViewById<View>(R.id.tvTabCustom).performClick()
        main.findViewById<View>(R.id.tvTabAll).performClick()
        idle()
        main.pickRowMenu("Drop", R.id.itemDelete)
        // Picking delete only opens the confirmation; both groups stay stored until the positive
        // button is pressed.
        assertEquals(listOf("Keep", "Drop"), storedNames())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Keep"), storedNames())
        assertEquals(listOf("Keep"), main.listed())
        // the Custom page, opened before, drops the row too
        main.findViewById<View>(R.id.tvTabCustom).performClick()
        idle()
        assertEquals(listOf("Keep"), main.listed())
        main.findViewById<View>(R.id.tvTabAll).performClick()
    }

    @Test
    fun expandSwitchesTheNodeListAndIsStored() {
        val a = storeGroup("A", "", "a1", "a2")
        val b = storeGroup("B", "", "b1", "b2")
        val main = startMain()

        // Reads the row again on each call because a click redraws it. It checks the label, the
        // arrow drawable and which node list is shown. It also checks that only A's isExpand is
        // stored as true.
        fun check(expanded: Boolean) {
            val row = main.row("A")
            assertEquals(if (expanded) "Collapse" else "Expand", row.findViewById<TextView>(R.id.ivExpandText).text)
            val arrow = if (expanded) R.drawable.ic_expand_less_black_24dp else R.drawable.ic_expand_more_black_24dp
            assertEquals(arrow, shadowOf(row.findViewById<ImageView>(R.id.ivExpand).drawable).createdFromResId)
            assertEquals(expanded, row.findViewById<View>(R.id.rvNodeVer).isShown)
            assertEquals(!expanded, row.findViewById<View>(R.id.rvNodeHor).isShown)
            assertEquals(expanded, EntityStore.getGroup(a.id)!!.isExpand)
            assertFalse(EntityStore.getGroup(b.id)!!.isExpand)
        }
        check(false)
        main.row("A").findViewById<View>(R.id.vBgExpand).performClick()
        idle()
        check(true)
        main.row("A").findViewById<View>(R.id.vBgExpand).performClick()
        idle()
        check(false)
    }

    @Test
    fun longPressDragReordersAndTheOrderIsStored() {
        storeGroup("A", "", "a1")
        storeGroup("B", "", "b1")
        storeGroup("C", "", "c1")
        RuntimeEnvironment.setQualifiers("+h1400dp") // all three rows on screen
        val main = startMain()
        val list = main.page().requireView().findViewById<RecyclerView>(R.id.rvContent)
        val first = main.row(0)

        clickText(main, "a1")
        // The drag starts at the centre of the first row and is held 1000 ms so that a long press
        // starts it; the result puts A after B and leaves C last.
        drag(list, first.width / 2f, first.height / 2f, first.height * 1.6f, holdMs = 1000)
        assertEquals(listOf("B", "A", "C"), main.listed())
        assertEquals(listOf("B", "A", "C"), storedNames())
        // a node chosen in a moved row redraws the rows the groups now stand in
        clickText(main, "b1")
        // After the drop, each moved row is expected to show the nodes of the group that now
        // stands in it: b1 under B, a1 under A.
        assertEquals(listOf(listOf("b1"), listOf("a1")),
            listOf("B", "A").map { nodeNames(main.row(it).findViewById(R.id.rvNodeHor)) })
        // A fresh activity reads the order back from the store, so the drop was saved, not only
        // drawn.
        assertEquals(listOf("B", "A", "C"), startMain().listed())
    }

    @Test
    fun pullToRefreshReloadsFromTheStore() {
        storeGroup("First", "", "f1")
        // The controller is kept so that, later, the activity can be paused, stopped and destroyed
        // during a refresh.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        storeGroup("Later", "", "l1")
        // A group stored after the page has loaded does not show until the page reloads.
        assertEquals(listOf("First"), main.listed())

        val page = main.page().requireView() as SwipeRefreshLayout
        fun pull() {
            drag(page, page.width / 2f, 10f, 400f)
            // The pull is expected to put the page into the refreshing state before the listener
            // runs.
            assertTrue(page.isRefreshing)
            // Robolectric runs the spinner's animation but never calls View.onAnimationEnd, where the
            // widget goes on to its refresh listener: call it as the view system would.
            val spinner = (0 until page.childCount).map { page.getChildAt(it) }.first { it !is RecyclerView }
            // onAnimationEnd is not public, so reflection makes it callable.
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        }
        pull()
        idle(1500)
        // After the reload both stored groups are listed and the spinner has stopped.
        assertEquals(listOf("First", "Later"), main.listed())
        assertFalse(page.isRefreshing)
        // the screen is left within the second: the reload still runs, without the page's view
        pull()
        // The activity is taken down right after the second pull; the test passes when the wait
        // that follows ends without an exception.
        controller.pause().stop().destroy()
        idle(1500)
    }
}
