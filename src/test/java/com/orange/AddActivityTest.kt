/*
 * Tests AddActivity under Robolectric against a local HTTP server from serveLinks. One test feeds
 * a subscription of mixed share links and checks the stored group and the type number each node
 * gets. The other test reaches AddActivity from the add-node dialog and checks the refusals: an
 * empty name, a failed download and an address without a scheme. It also checks that an empty
 * address stores a custom group at once.
 */
package com.orange

import android.view.View
import app.db.EntityStore
import app.dialog.AddNodeDialog
import com.orange.entity.GroupEntity
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** Adding a group: from the toolbar's add item and from the + of the group picker. */
@RunWith(RobolectricTestRunner::class)
class AddActivityTest {

    /**
     * Uses the URL-safe alphabet without padding, so no '=' ends up inside an ssr body or its
     * query parameters.
     */
    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    @Test
    fun subscriptionTurnsEveryLinkKindIntoANode() {
        // The assertion below pins the stored type for each scheme: ss 0, ssr 1, trojan and
        // trojan-go 2, vmess 3, socks5 4, http 5 and vless 6. The STATUS line yields nothing, so
        // 12 lines give 11 nodes.
        val url = serveLinks(
            "ss://${b64("aes-256-gcm:pw")}@10.0.0.1:8388#Alpha",
            "ssr://" + b64("10.0.0.2:8389:origin:aes-128-cfb:plain:${b64("pw")}/?remarks=${b64("Bravo")}"),
            "trojan://pw@10.0.0.3:443#Charlie",
            "trojan-go://pw@10.0.0.4:443?sni=a.example#Delta",
            "vmess://" + b64("""{"ps":"Echo","add":"10.0.0.5","port":"443"}"""),
            "socks5://10.0.0.6:1080#Foxtrot",
            """http://{"name":"Golf","server":"10.0.0.7","port":"8080"}""",
            "vless://id@10.0.0.8:443?security=tls&sni=a.example&type=tcp#Hotel",
            // empty remarks: the node is named by its host
            "ss://${b64("aes-256-gcm:pw")}@10.0.0.9:8388#",
            "vmess://" + b64("""{"ps":"","add":"10.0.0.10","port":"443"}"""),
            "trojan://pw@10.0.0.11:443#",
            // a line that is no share link adds no node
            "STATUS=ok"
        )
        val main = startMain()
        main.pick(R.id.action_sub)
        val add = startNext(AddActivity::class.java)
        add.type(R.id.etSubName, "Feed")
        add.type(R.id.etSubUrl, url)
        add.pick(R.id.action_ok)
        // The download finishes outside the test's own flow, so waitUntil idles the looper until
        // the activity finishes.
        waitUntil { add.isFinishing }

        // single() also checks that the subscription was stored exactly once.
        val group = EntityStore.getGroupsByType("sub").single() as GroupEntity
        assertEquals(url, group.url)
        assertEquals(
            listOf(
                "Alpha 0", "Bravo 1", "Charlie 2", "Delta 2", "Echo 3", "Foxtrot 4", "Golf 5", "Hotel 6",
                "10.0.0.9 0", "10.0.0.10 3", "10.0.0.11 2"
            ),
            group.nodes.map { "${it.name} ${it.type}" })
        assertEquals(listOf("Feed"), main.listed())
    }

    @Test
    fun emptyNameCustomGroupAndFailedDownload() {
        val main = startMain()
        // Opens the add-node dialog directly, because its ivAdd button is the second way into
        // AddActivity.
        AddNodeDialog.show(main.supportFragmentManager, "")
        idle()
        main.supportFragmentManager.findFragmentByTag("dlg_add_node")!!.requireView()
            .findViewById<View>(R.id.ivAdd).performClick()
        val add = startNext(AddActivity::class.java)

        add.type(R.id.etSubUrl, "http://127.0.0.1:1/sub")
        add.pick(R.id.action_ok)
        assertEquals(add.getString(R.string.sub_name_null), ShadowToast.getTextOfLatestToast())
        // With no name, the toast is shown and nothing is stored.
        assertTrue(EntityStore.groupBox.all.isEmpty())

        // nothing listens on port 1: the download fails
        add.type(R.id.etSubName, "Broken")
        add.pick(R.id.action_ok)
        val loading = ShadowDialog.getLatestDialog()
        // The latest dialog is the loading dialog, and its closing marks the end of the failed
        // attempt, after which the activity must still be open.
        waitUntil { !loading.isShowing }
        assertTrue(EntityStore.groupBox.all.isEmpty())
        assertFalse(add.isFinishing)

        // an address without a scheme fails the same way
        add.type(R.id.etSubUrl, "127.0.0.1:1/sub")
        add.pick(R.id.action_ok)
        val loading2 = ShadowDialog.getLatestDialog()
        waitUntil { !loading2.isShowing }
        assertFalse(add.isFinishing)

        add.type(R.id.etSubName, "Mine")
        add.type(R.id.etSubUrl, "")
        add.pick(R.id.action_ok)
        // With an empty address there is nothing to wait for: the activity finishes at once and
        // the group is stored with type custom.
        assertTrue(add.isFinishing)
        assertEquals(listOf("Mine"), EntityStore.getGroupsByType("custom").map { (it as GroupEntity).name })
        assertEquals(listOf("Mine"), main.listed())
    }
}
