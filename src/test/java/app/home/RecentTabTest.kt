/*
 * Drives the Recent tab of the main screen under Robolectric. It stores one group whose nodes are
 * all marked connected, opens the tab, and checks the list order, the connect marker, the header
 * and the current node after a tap. It then checks that a row's Delete still holds after a reload
 * through getData.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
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

/** The Recent tab: the connected nodes, newest first; a tap reconnects one, Delete forgets one. */
@RunWith(RobolectricTestRunner::class)
class RecentTabTest {

    @Test
    fun tapMovesTheNodeUpAndDeleteForgetsIt() {
        storeGroup("Sub R", "http://127.0.0.1:1/sub", 0, "r1" to 0, "r2" to 1, "r3" to 2)
        // Setting each node as current in turn gives the nodes an order of use, and the list below
        // expects the node set last to come first.
        EntityStore.nodeBox.all.forEach { it.connect = true; EntityStore.setCurrentNode(it) }
        withMain { activity ->
            activity.findViewById<View>(R.id.tvTabRecent).performClick()
            idle()
            val fragment = activity.supportFragmentManager.fragments.first { (it as HomeFragment).mType == "recent" } as HomeFragment
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvContent)
            assertEquals(listOf("r3", "r2", "r1"), nodeNames(list))

            // Row 2 is r1, and tapping it makes r1 the newest, so it moves to the top while r3 and
            // r2 keep their order.
            row(list, 2).performClick()
            idle()
            assertEquals(listOf("r1", "r3", "r2"), nodeNames(list))
            // Only the top row, the node just connected, shows the connect marker.
            assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
                (0..2).map { row(list, it).findViewById<View>(R.id.vConnect).visibility })
            assertEquals(listOf("r1", "Sub R", "SS"), header(activity))
            assertEquals("r1", EntityStore.getCurrentNode()?.name)

            // Row 1 is r3 at this point.
            pick(list, 1, R.id.itemDelete)
            assertEquals(listOf("r1", "r2"), nodeNames(list))
            // Reloading from the store shows that the deletion was stored and was not only dropped
            // from the adapter.
            fragment.getData()
            idle()
            assertEquals(listOf("r1", "r2"), nodeNames(list))
        }
    }
}
