package com.orange.gugucore

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import app.db.EntityStore
import app.db.ProxyDbHelper
import app.db.ShareLinkParser
import app.proxy.process.ProcessLauncher
import com.orange.JNIHelper
import kotlin.concurrent.thread

/**
 * The VPN mode: runs the proxy core for the current proxy row on the tunnel's SOCKS port, opens
 * the VPN interface and hands its descriptor to the tunnel.
 */
class Gugucore : VpnService() {

    companion object {
        private var instance: Gugucore? = null

        /** The running service, or null. */
        @JvmStatic
        fun getInstance(): Gugucore? = instance
    }

    private var vpnInterface: ParcelFileDescriptor? = null
    private val processThreads = ArrayList<Thread>()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val proxy = ProxyDbHelper(this).getCurrentProxy()
        if (proxy == null || vpnInterface != null) return START_NOT_STICKY
        val serverMap = ShareLinkParser.parseLink(proxy.type, proxy.link.toString())
        val key = EntityStore.getUniqueIds().first().uniqueId.toString()
        val launcher = ProcessLauncher()
        processThreads += thread { launcher.startProxyOnPort(serverMap, key, "7777", this) }

        val tun = Builder()
            .setSession(proxy.name ?: packageName)
            .setMtu(5000)
            .addAddress("172.19.0.1", 30)
            .addRoute("0.0.0.0", 0)
            .addDisallowedApplication(packageName)
            .establish() ?: return START_NOT_STICKY
        vpnInterface = tun
        processThreads += thread { launcher.startTunnel(tun.fd, this) }
        thread { ShareLinkParser.sendFdToSocket(tun.fd, this) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Interrupting a launcher thread makes it destroy and reap its child process.
        processThreads.forEach { it.interrupt() }
        vpnInterface?.close()
        vpnInterface = null
        JNIHelper.stop()
        instance = null
        super.onDestroy()
    }
}
