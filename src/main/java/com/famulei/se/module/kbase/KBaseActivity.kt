package com.famulei.se.module.kbase

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.pharos.pro.R

/** A screen with its layout set, an ok action in its menu, and Up that finishes it. */
open class KBaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
