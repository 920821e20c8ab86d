package com.orange

import android.app.Application
import app.db.EntityStore

/** Opens the store and makes the device id before any screen or service runs. */
class PharosApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        EntityStore.init(this)
        EntityStore.ensureUniqueId()
    }
}
