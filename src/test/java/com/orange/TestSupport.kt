package com.orange

import android.app.Activity
import android.app.Service
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.db.EntityStore
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Stores a group (a subscription unless [url] is empty) holding the given nodes. */
fun addGroup(vararg nodes: NodeEntity, url: String = "http://127.0.0.1:1/sub") {
    val group = GroupEntity("test group", url)
    nodes.forEach { group.nodes.add(it) }
    EntityStore.addGroup(group)
}

/** Copies the two stand-in programs where an installer puts the app's native libraries. */
fun installStandIns() {
    val info = RuntimeEnvironment.getApplication().applicationInfo
    if (info.nativeLibraryDir == null) info.nativeLibraryDir = File(info.dataDir, "lib").path
    val dir = File(info.nativeLibraryDir).apply { mkdirs() }
    for (name in listOf("libpharos-core.so", "libsocks.so")) {
        File("target/native", name).copyTo(File(dir, name), true).setExecutable(true)
    }
}

fun texts(activity: Activity): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return shownTexts(activity.window.decorView)
}

/** Clicks the shown text [text], or the row around it that takes the click. */
fun clickText(activity: Activity, text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var view: View = find(activity.window.decorView) ?: error("no \"$text\" shown")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the service the app asked to start, as the platform would, then stops it: nothing it ran stays up. */
fun <T : Service> withStartedService(cls: Class<T>, check: () -> Unit) {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertEquals(cls.name, intent?.component?.className)
    val service = Robolectric.buildService(cls, intent).create()
    try {
        service.startCommand(0, 1)
        check()
    } finally {
        service.destroy()
        waitUntil { runningStandIns().isEmpty() }
    }
}

/** The stand-in programs this JVM still runs. */
fun runningStandIns(): List<String> = ProcessHandle.current().descendants()
    .filter { it.isAlive }
    .map { it.info().command().orElse("") }
    .filter { it.endsWith(".so") }
    .toList()
