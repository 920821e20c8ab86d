/*
 * Tests MainActivity's connect flow end to end under Robolectric. A node is stored and chosen on
 * the main screen, and then the manage button is pressed. Inside withStartedService, the test
 * reads record files from filesDir to check what the core got: its port (7777 in VPN mode, 9999 in
 * proxy-only mode), the device key and the node's server fields. The last two tests list fake
 * running processes through the ActivityManager shadow. They check which pid is killed on
 * reconnect and on Stop, and which service is started.
 */
package com.orange

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.view.View
import app.db.EntityStore
import com.orange.entity.NodeEntity
import com.orange.gugucore.Gugucore
import com.orange.tool.OnlyProxy
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.util.Base64

/** MainActivity's Connect / Stop button in VPN mode and in proxy-only mode. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    /** The node, stored in a group and chosen on the main screen. */
    private fun startWithChosen(node: NodeEntity): Activity {
        installStandIns()
        addGroup(node)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clickText(activity, node.name)
        return activity
    }

    /** An ssr node (stored without its prefix, as the app stores it), chosen on the main screen. */
    private fun startWithChosenSsrNode(): Activity {
        // The fields come in this order: host, port, protocol, method, obfs, then the base64
        // password and, after /?remarks=, the base64 name. connectVpn reads them back, for example
        // port 8443 and method aes-256-cfb.
        val body = "10.1.2.3:8443:auth_aes128_md5:aes-256-cfb:tls1.2_ticket_auth:${b64("s3cret")}/?remarks=${b64("ssr one")}"
        // Type 1 is the type the subscription test expects for ssr links.
        return startWithChosen(NodeEntity("ssr one", b64(body), 1))
    }

    /** Connect in VPN mode, consent given. */
    private fun connectWithConsent(activity: Activity) {
        activity.findViewById<View>(R.id.vManage).performClick()
        // Request code 101 marks the VPN consent request, and returning RESULT_OK acts as the user
        // agreeing, after which the button must read Stop.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, consent.requestCode)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(texts(activity).contains("Stop"))
    }

    /**
     * Polls the file through waitUntil until it holds the marker text, so a file that is still
     * being written is not read half done. It fails after the 15 s limit.
     */
    private fun record(name: String, until: String): String {
        val file = File(app.filesDir, name)
        waitUntil { file.exists() && file.readText().contains(until) }
        return file.readText()
    }

    /** VPN mode. The name stays short: it names the data dir, and sock_path must fit a unix socket address. */
    @Test
    fun connectVpn() {
        connectWithConsent(startWithChosenSsrNode())
        withStartedService(Gugucore::class.java) {
            val core = record("pharos-core-7777.record", "password")
            val key = EntityStore.getUniqueIds().first().uniqueId!!
            // The port and the device key from getUniqueIds must each appear on a line of their
            // own, next to the node's JSON fields.
            for (part in listOf("\n7777\n", "\n$key\n", "\"server\":\"10.1.2.3\"", "\"server_port\":8443",
                    "\"method\":\"aes-256-cfb\"", "\"password\":\"s3cret\"", "\"protocol\":\"auth_aes128_md5\"",
                    "\"obfs\":\"tls1.2_ticket_auth\"")) {
                assertTrue("$part in $core", core.contains(part))
            }
            val tunnel = record("socks.record", "fd: ")
            assertTrue(tunnel, Regex("fd: \\d+").containsMatchIn(tunnel))
            assertTrue(tunnel.contains("127.0.0.1:7777"))
        }
    }

    @Test
    fun connectInProxyOnlyModeRunsCoreOn9999WithoutConsent() {
        val activity = startWithChosenSsrNode()
        activity.findViewById<View>(R.id.tvProxyOnly).performClick()
        activity.findViewById<View>(R.id.vManage).performClick()
        // Proxy-only mode asks for no VPN consent, so no activity is started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(texts(activity).contains("Stop"))

        withStartedService(OnlyProxy::class.java) {
            val core = record("pharos-core-9999.record", "password")
            assertTrue(core, core.contains("\n9999\n") && core.contains("\"server\":\"10.1.2.3\""))
        }
    }

    /** vmess and http links name host and port otherwise than the other links; the core gets them all the same. */
    @Test
    fun connectVmess() {
        // Encoded with the standard base64 alphabet and padding, unlike b64. The port is a JSON
        // string here, yet the core record must show it as the number 10086.
        val vmess = """{"v":"2","ps":"vm-one","add":"10.7.7.7","port":"10086","id":"b831381d-6324-4d53-ad4f-8cda48b30811","aid":"0","net":"tcp"}"""
        connectWithConsent(startWithChosen(NodeEntity("vm-one", "vmess://" + Base64.getEncoder().encodeToString(vmess.toByteArray()), 3)))
        withStartedService(Gugucore::class.java) {
            val core = record("pharos-core-7777.record", "server_port")
            assertTrue(core, core.contains("\"server\":\"10.7.7.7\",\"server_port\":10086"))
        }
    }

    @Test
    fun connectHttpInProxyOnlyMode() {
        val activity = startWithChosen(NodeEntity("ht-two", """http://{"name":"ht-two","server":"10.8.8.8","port":"8080"}""", 5))
        activity.findViewById<View>(R.id.tvProxyOnly).performClick()
        activity.findViewById<View>(R.id.vManage).performClick()
        withStartedService(OnlyProxy::class.java) {
            val core = record("pharos-core-9999.record", "server_port")
            assertTrue(core, core.contains("\"server\":\"10.8.8.8\",\"server_port\":8080"))
        }
    }

    /** Choosing another node while connected ends the running process and starts the mode's own again. */
    @Test
    fun choosingANodeWhileConnectedReconnectsInBothModes() {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Lists a running ':proxyProcess' with pid 4201. Choosing n1 while it runs must kill that
        // pid and ask for consent again to reconnect in VPN mode.
        am.setProcesses(listOf(RunningAppProcessInfo("com.pharos.pro:proxyProcess", 4201, null)))
        addGroup(NodeEntity("n1", "socks5://10.0.0.1:1080#n1", 4), NodeEntity("n2", "socks5://10.0.0.2:1080#n2", 4))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clickText(activity, "n1")
        assertTrue(ShadowProcess.wasKilled(4201))
        assertEquals(101, shadowOf(activity).nextStartedActivityForResult.requestCode)

        activity.findViewById<View>(R.id.tvProxyOnly).performClick()
        // In proxy-only mode the running process is ':onlyProxyProcess'. Reconnecting kills 4202
        // and starts OnlyProxy directly, without consent.
        am.setProcesses(listOf(RunningAppProcessInfo("com.pharos.pro:onlyProxyProcess", 4202, null)))
        clickText(activity, "n2")
        assertTrue(ShadowProcess.wasKilled(4202))
        assertEquals(OnlyProxy::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        assertTrue(texts(activity).contains("Stop"))
    }

    @Test
    fun stopEndsTheRunningProcessInBothModes() {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        am.setProcesses(listOf(RunningAppProcessInfo("com.pharos.pro:proxyProcess", 4101, null)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // At launch the button reads Stop only because a ':proxyProcess' is listed as running.
        assertTrue(texts(activity).contains("Stop"))
        activity.findViewById<View>(R.id.vManage).performClick()
        assertTrue(ShadowProcess.wasKilled(4101))
        assertTrue(texts(activity).contains("Connect"))

        activity.findViewById<View>(R.id.tvProxyOnly).performClick()
        am.setProcesses(listOf(RunningAppProcessInfo("com.pharos.pro:onlyProxyProcess", 4102, null)))
        // After pause and resume, the screen is expected to show Stop for the newly listed
        // proxy-only process.
        controller.pause().resume()
        assertTrue(texts(activity).contains("Stop"))
        activity.findViewById<View>(R.id.vManage).performClick()
        assertTrue(ShadowProcess.wasKilled(4102))
        assertTrue(texts(activity).contains("Connect"))
        // Stop only kills the process; no service is started.
        assertNull(shadowOf(app).nextStartedService)
    }
}
