package com.orange.proxy

import android.os.Build

/** Tells the ROMs that need a pause before a reconnect. */
object RomUtils {
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    fun isOppo(): Boolean = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
}
