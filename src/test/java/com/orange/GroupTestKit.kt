package com.orange

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
import app.home.HomeFragment
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.pharos.pro.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64

/** Runs the main looper for ms of clock: due messages, frames, short delays. */
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles the main looper until done() holds; AsyncTask results come back through it. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle()
    }
}

const val DAYS_3 = 3 * 24 * 60 * 60 * 1000L

/** Stores a group stamped three days ago with one socks5 node per name. */
fun storeGroup(name: String, url: String, vararg nodes: String): GroupEntity {
    val group = GroupEntity(name, url, time = System.currentTimeMillis() - DAYS_3)
    nodes.forEach { group.nodes.add(NodeEntity(it, "socks5://10.0.0.1:1080#$it", 4)) }
    EntityStore.addGroup(group)
    return group
}

fun storedNames() = EntityStore.getSortedGroups().map { (it as GroupEntity).name }

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** The page (HomeFragment) the main screen shows. */
fun MainActivity.page() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single { it.isVisible }

/** Names of the groups the shown page lists. */
fun MainActivity.listed() = page().mAdapter.data.map { it.name }

/** Row i of the shown list, scrolled into view. */
fun MainActivity.row(i: Int): View {
    val list = page().requireView().findViewById<RecyclerView>(R.id.rvContent)
    list.scrollToPosition(i)
    idle()
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}

fun MainActivity.row(name: String) = row(listed().indexOf(name))

/** Picks item in the popup menu of the row of group name. */
fun MainActivity.pickRowMenu(name: String, item: Int) {
    row(name).findViewById<View>(R.id.vMoreClick).performClick()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    idle()
}

/** Starts the activity the app asked for last, which must be of cls. */
fun <T : Activity> startNext(cls: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

fun Activity.pick(item: Int) {
    shadowOf(this).clickMenuItem(item)
    idle()
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** A subscription host on 127.0.0.1 whose /sub serves base64 of the links, one a line. */
fun serveLinks(vararg links: String): String {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val body = Base64.getEncoder().encode(links.joinToString("\n").toByteArray())
    server.createContext("/sub") { ex ->
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}/sub"
}

/** A finger on view: down at (x, y0), held holdMs, moved to y1 in steps, lifted. */
fun drag(view: View, x: Float, y0: Float, y1: Float, holdMs: Long = 0) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) {
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(e)
        e.recycle()
    }
    send(MotionEvent.ACTION_DOWN, y0)
    idle(holdMs)
    for (i in 1..10) {
        send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10)
        idle(50)
    }
    send(MotionEvent.ACTION_UP, y1)
    idle(2000)
}
