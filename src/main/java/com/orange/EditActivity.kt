/*
 * Lets the user edit or delete one stored group, picked by the id in the launching intent's
 * "group" extra. onCreate loads that group from EntityStore and fills the name field, URL field
 * and two switches with its values. The confirm menu action writes the fields back, stamps the
 * current time, saves through EntityStore.addGroup and posts a GroupChangedEvent. The delete link
 * asks for confirmation, then removes the group and posts the same event. Both paths finish the
 * screen, so other screens learn of the change through GroupChangedEvent.
 */
package com.orange

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.db.EntityStore
import app.core.event.GroupChangedEvent
import b.c.a.a.j
import com.famulei.se.module.kbase.KBaseActivity
import com.orange.entity.GroupEntity
import com.pharos.pro.R
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_edit.*

class EditActivity : KBaseActivity(R.layout.activity_edit), View.OnClickListener {

    private lateinit var mGroup: GroupEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val gid = intent.getLongExtra("group", 0)
        // A missing extra falls back to id 0, and the !! makes onCreate throw if EntityStore
        // returns null for the id.
        mGroup = EntityStore.getGroup(gid)!!
        etSubName.setText(mGroup.name)
        etSubUrl.setText(mGroup.url)
        swAuto.isChecked = mGroup.auto
        swSory.isChecked = mGroup.sort
        EntityStore.getSortedGroups()


        // Puts the cursor after the prefilled name, so typing continues at its end.
        etSubName.setSelection(etSubName.length())
        tvDelete.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_ok -> {
                val name = etSubName.text.toString()
                val url = etSubUrl.text.toString()
                // An empty name stops the save and keeps the screen open; returning true consumes
                // the item. An empty URL is still accepted.
                if (name.isEmpty()){
                    j.a(R.string.sub_name_null)
                    return true
                }
                mGroup.name = name
                mGroup.url = url
                mGroup.auto = swAuto.isChecked
                mGroup.sort = swSory.isChecked
                // The save time is set on the group before it is written, so each save overwrites
                // the stored time.
                mGroup.time = System.currentTimeMillis()
                EntityStore.addGroup(mGroup)
                EntityStore.getSortedGroups()
                EventBus.getDefault().post(GroupChangedEvent())
                finish()
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onClick(v: View) {
        if (v.id == R.id.tvDelete) {
            // The title and message show the name now in the field, which may differ from the
            // stored name if it was edited and not saved. The group deleted is always the one
            // loaded by id.
            AlertDialog.Builder(this).setTitle(getString(R.string.dlg_delete_title, etSubName.text.toString()))
                .setMessage(getString(R.string.dlg_delete_content, etSubName.text.toString()))
                .setPositiveButton(getString(R.string.str_delete_upper_case)) { dialog, _ ->
                    EntityStore.deleteGroup(mGroup.id)
                    EventBus.getDefault().post(GroupChangedEvent())
                    finish()
                }.setNegativeButton(getString(R.string.str_cancel_upper_case), null).show()
        }
    }
}
