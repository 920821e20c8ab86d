package com.orange

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import b.d.a.a.a.a_2
import b.d.a.a.a.b_2
import com.famulei.se.module.kbase.KBaseActivity
import com.orange.adapter.CopyAdapter
import app.db.EntityStore
import com.orange.entity.GroupEntity
import com.orange.event.RefreshGroupEvent
import com.pharos.pro.R
import kotlinx.android.synthetic.main.activity_copy.*

class CopyActivity : KBaseActivity(R.layout.activity_copy) {

  lateinit var mAdapter: CopyAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    a(toolbar)
    j()!!.c(true)
    initView()
    initData()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
      if (id == R.id.action_ok) {
        // Only checked groups are copied. Each copy keeps the original's fields except time, which
        // is set to now.
        mAdapter.a().forEach {
          val g = it as GroupEntity
          if (g.isChecked) {
            val copyed = g.copy(time = System.currentTimeMillis())
            EntityStore.addGroup(copyed)
          }
        }
        // The refresh event is posted even when nothing was checked.
        f.a.b.c_2.d().b(RefreshGroupEvent())
        this.finish()
      } else {
        super.onOptionsItemSelected(item)
      }
    return true
  }

  private fun initView() {
    rvCopy.layoutManager = LinearLayoutManager(this)
    mAdapter = CopyAdapter()
    rvCopy.adapter = mAdapter

    mAdapter.a(CheckToggleListener)
  }

  private fun initData() {
    val instance = EntityStore.getSortedGroups() as List<GroupEntity>
    // The first group starts checked. first() throws on an empty list.
    instance.first().isChecked = true
    mAdapter.a(instance.toMutableList())
  }

  // After a click, this copies the checkbox's new state into the group so the save step sees it.
  private object CheckToggleListener : a_2.d_2 {
    override fun a(adapter: a_2<Any, b_2>, view: View, position: Int) {
      val g = adapter.a()[position] as GroupEntity
      val checkBox = view.findViewById<CheckBox>(R.id.cbGroup)
      g.isChecked = checkBox.isChecked
    }

  }
}
