package com.orange.tool

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.db.EntityStore
import app.db.ShareLinkParser
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Measures each node of a group: the time to open a TCP connection to its server, stored as its
 * speed in ms, or "-1" when it can't connect within a few seconds. The group id comes in the
 * intent's flags; each measured node is broadcast with the page type, the group position and its
 * position in the group's shown list (a custom group's newest first).
 */
class Speed : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val groupId = intent!!.flags.toLong()
        val type = intent.getStringExtra("type")
        val position = intent.getIntExtra("position", 0)
        thread {
            EntityStore.getGroup(groupId)?.let { if (it.url == "") it.nodes.reversed() else it.nodes }?.forEachIndexed { nodePosition, node ->
                node.speed = measure(node.type, node.url)
                EntityStore.nodeBox.put(node)
                sendBroadcast(
                    Intent("com.pharos.sendbroadcastpro")
                        .putExtra("type", type)
                        .putExtra("position", position)
                        .putExtra("nodePosition", nodePosition)
                )
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun measure(type: Int, link: String): String {
        val map = ShareLinkParser.parseLink(type, link)
        val host = map["ServerHost"]
        val port = map["ServerPort"]?.toIntOrNull()
        if (host == null || port == null) return "-1"
        val start = System.currentTimeMillis()
        return try {
            Socket().use { it.connect(InetSocketAddress(host, port), 3000) }
            (System.currentTimeMillis() - start).toString()
        } catch (e: Exception) {
            "-1"
        }
    }
}
