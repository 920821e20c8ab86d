/*
 * Lists every stored group with a checkbox and, on confirm, saves a copy of each checked group,
 * then posts RefreshGroupEvent and closes. initView must run before initData, because initData
 * fills the adapter that initView creates. The checkbox listener writes each box's state into the
 * group's check flag, and onOptionsItemSelected reads those flags back from the adapter data.
 */
package com.orange

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.famulei.se.module.kbase.KBaseActivity
import com.orange.adapter.CopyAdapter
import app.db.EntityStore
import com.orange.entity.GroupEntity
import com.orange.event.RefreshGroupEvent
import com.pharos.pro.R
import kotlinx.android.synthetic.main.activity_copy.*
import org.greenrobot.eventbus.EventBus

class CopyActivity : KBaseActivity(R.layout.activity_copy) {

  /**
   * Set in initView; reading it before onCreate has run that throws.
   */
  lateinit var mAdapter: CopyAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    initView()
    initData()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
      if (id == R.id.action_ok) {
        // Only checked groups are copied. Each copy keeps the original's fields except time, which
        // is set to now, and id, which is left to the store so the copy gets a row of its own.
        mAdapter.data.forEach {
          // The adapter data is untyped, so each item is cast, and an item of another type would
          // throw.
          val g = it as GroupEntity
          if (g.check) {
            val copyed = g.copy(time = System.currentTimeMillis())
            copyed.id = 0
            EntityStore.addGroup(copyed)
          }
        }
        // The event is posted and the screen closes even when no group was checked.
        EventBus.getDefault().post(RefreshGroupEvent())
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

    mAdapter.setOnItemChildClickListener(CheckToggleListener)
  }

  private fun initData() {
    val instance = EntityStore.getSortedGroups() as List<GroupEntity>
    // first() throws on an empty list, so this needs at least one stored group. Because the first
    // group is pre-checked, confirming without touching anything copies that one group.
    instance.first().check = true
    mAdapter.setNewData(instance.toMutableList())
  }

  /**
   * A CheckBox toggles itself before its click is dispatched, so isChecked already holds the new
   * state when it is copied into the group at that position.
   */
  private object CheckToggleListener : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
      val g = adapter.data[position] as GroupEntity
      val checkBox = view.findViewById<CheckBox>(R.id.cbGroup)
      g.check = checkBox.isChecked
    }

  }
}
