package com.orange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.home.HomeFragment

/** Hands each node measured by the Speed service to the page of the type that asked for it. */
class MyReceiver : BroadcastReceiver() {
    var home: HomeFragment? = null
    var custom: HomeFragment? = null
    var sub: HomeFragment? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.pharos.sendbroadcastpro") return
        val fragment = when (intent.getStringExtra("type")) {
            "all" -> home
            "custom" -> custom
            "sub" -> sub
            else -> null
        }
        fragment?.updateItem(intent.getIntExtra("position", 0), intent.getIntExtra("nodePosition", 0))
    }
}
