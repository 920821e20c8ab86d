/*
 * Runs the group's Test button against two loopback ports, one listening and one closed. It then
 * waits for the Speed service to report both results, on screen and in the store.
 */
package com.orange.tool

import app.db.EntityStore
import com.orange.MainActivity
import com.orange.addGroup
import com.orange.clickText
import com.orange.entity.NodeEntity
import com.orange.withStartedService
import com.orange.texts
import com.orange.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The group's Test button: Speed measures each node, MyReceiver redraws its row. A custom group
 * (empty url) lists its nodes newest first, and each row must keep showing its own node.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTest {
    @Test
    fun speedTestShowsTimeForAReachableNodeAndLossForAClosedPort() {
        // Binds a free port and closes it at once, so nothing listens there during the test.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Bound to loopback and held open for the whole block; connections complete through the
        // backlog of 50 without an accept.
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { listening ->
            addGroup(
                NodeEntity("up node", "socks5://127.0.0.1:${listening.localPort}#up", 4),
                NodeEntity("down node", "socks5://127.0.0.1:$closedPort#down", 4),
                url = ""
            )
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            clickText(activity, "Test")
            withStartedService(Speed::class.java) {
                waitUntil { texts(activity).contains("loss") }
                val shown = texts(activity)
                // down node is added last yet shown first, so it must be found before up node.
                assertTrue(shown.toString(), shown.indexOf("down node") in 0 until shown.indexOf("up node"))
                assertTrue(shown.toString(), Regex("\\d+ ms").matches(shown[shown.indexOf("up node") + 1]))
                assertEquals("loss", shown[shown.indexOf("down node") + 1])
                val speeds = EntityStore.nodeBox.all.associate { it.name to it.speed }
                // A lost node is stored with speed -1 as text.
                assertEquals("-1", speeds["down node"])
                assertTrue(speeds.toString(), speeds["up node"]!!.toInt() >= 0)
            }
        }
    }
}
