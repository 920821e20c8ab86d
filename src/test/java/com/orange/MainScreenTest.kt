/*
 * Starts MainActivity once on an empty store and once on a store holding one subscription group
 * with two nodes, then checks the texts shown on screen. startAndPrint builds and resumes the
 * activity, idles the main looper so posted list updates run, and collects the visible TextView
 * texts.
 */
package com.orange

import android.os.Looper
import app.db.EntityStore
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the Application opens the store, MainActivity shows the All tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun startAndPrint(): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = shownTexts(activity.window.decorView)
        // Blank texts are left out of the printed line only; the returned list keeps them.
        println("Main screen: " + texts.filter { it.isNotBlank() }.joinToString(" | "))
        return texts
    }

    @Test
    fun startsWithAnEmptyStore() {
        val texts = startAndPrint()
        assertTrue(texts.contains("Connect"))
        // An empty store still ends the start with exactly one unique id.
        assertTrue(EntityStore.getUniqueIds().size == 1)
    }

    @Test
    fun showsStoredGroupWithItsNodes() {
        val group = GroupEntity("Tokyo subscription", "http://127.0.0.1:1/sub")
        group.nodes.add(NodeEntity("node alpha", "ss://YWVzLTI1Ni1nY206cGFzcw@10.0.0.1:8388", 0))
        group.nodes.add(NodeEntity("node beta", "socks5://10.0.0.2:1080#node%20beta", 4))
        EntityStore.addGroup(group)

        val texts = startAndPrint()
        assertTrue(texts.toString(), texts.containsAll(listOf("Tokyo subscription", "node alpha", "node beta")))
    }
}
