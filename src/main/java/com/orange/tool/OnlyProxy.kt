package com.orange.tool

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.db.EntityStore
import app.db.ProxyDbHelper
import app.db.ShareLinkParser
import app.proxy.process.ProcessLauncher
import kotlin.concurrent.thread

/** The proxy-only mode: the current proxy row's core on its default port, without a VPN. */
class OnlyProxy : Service() {

    private var proxyThread: Thread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val proxy = ProxyDbHelper(this).getCurrentProxy()
        if (proxy == null || proxyThread != null) return START_NOT_STICKY
        val serverMap = ShareLinkParser.parseLink(proxy.type, proxy.link.toString())
        val key = EntityStore.getUniqueIds().first().uniqueId.toString()
        proxyThread = thread { ProcessLauncher().startDefaultProxy(serverMap, key, this) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Interrupting the launcher thread makes it destroy and reap the core.
        proxyThread?.interrupt()
        proxyThread = null
        super.onDestroy()
    }
}
