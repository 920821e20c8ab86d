/*
 * Clicks each tab of MainActivity and checks that the tab is selected, the type of the shown page
 * and the groups it lists. It then rebuilds the activity to check that the last tab comes back.
 */
package com.orange

import android.view.View
import app.db.EntityStore
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tabs of the main screen and the tab kept across a pause. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun tabsShowTheirPagesAndTheChosenOneComesBack() {
        val mine = storeGroup("Mine", "", "m1")
        storeGroup("Feed", "http://127.0.0.1:1/sub", "f1")
        // m1 is marked connected and current before the start; the Recent page is then expected to
        // show it.
        mine.nodes[0].connect = true
        EntityStore.setCurrentNode(mine.nodes[0])
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()

        // Local helper: each call clicks one tab and idles before checking it.
        fun show(tab: Int, type: String, vararg groups: String) {
            main.findViewById<View>(tab).performClick()
            idle()
            assertTrue(main.findViewById<View>(tab).isSelected)
            assertEquals(type, main.page().mType)
            assertEquals(groups.toList(), main.listed())
        }
        show(R.id.tvTabCustom, "custom", "Mine")
        show(R.id.tvTabSub, "sub", "Feed")
        show(R.id.tvTabRecent, "recent")
        assertTrue(shownTexts(main.page().requireView()).contains("m1"))
        show(R.id.tvTabAll, "all", "Mine", "Feed")
        show(R.id.tvTabSub, "sub", "Feed")

        // Sub was the last tab shown, so the new activity must open on it.
        screen.pause().stop().destroy()
        val again = startMain()
        assertEquals("sub", again.page().mType)
        assertTrue(again.findViewById<View>(R.id.tvTabSub).isSelected)
    }
}
