package com.orange

import android.os.Bundle
import android.view.Menu
import com.famulei.se.module.kbase.KBaseActivity
import com.pharos.pro.R
import kotlinx.android.synthetic.main.activity_ops.*

/** A plain screen with the toolbar and Up. */
class OpsActivity : KBaseActivity(R.layout.activity_ops) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // Nothing to confirm here, so no ok action.
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true
}
