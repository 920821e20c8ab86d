/*
 * Tests copying groups through CopyActivity, opened from a row menu. It checks the checkbox list,
 * checks one more row, and verifies that ok stores copies with the current time.
 */
package com.orange

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Copying groups: the row menu's Copy opens the list; ok stores a copy of each checked group. */
@RunWith(RobolectricTestRunner::class)
class CopyActivityTest {

    @Test
    fun copyStoresTheCheckedGroupsStampedNow() {
        storeGroup("Feed", "http://127.0.0.1:1/sub", "f1", "f2")
        storeGroup("Mine", "", "m1")
        storeGroup("Other", "", "o1")
        val main = startMain()
        // storeGroup stamps groups three days back, so time >= start picks out only the copies.
        val start = System.currentTimeMillis()

        main.pickRowMenu("Mine", R.id.itemCopy)
        val copy = startNext(CopyActivity::class.java)
        val list = copy.findViewById<RecyclerView>(R.id.rvCopy)
        fun box(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(R.id.cbGroup)
        assertEquals(listOf("Feed", "Mine", "Other"), shownTexts(list).filter { it.isNotEmpty() })
        // Only the first row starts checked, even though the menu was opened on Mine.
        assertEquals(listOf(true, false, false), (0..2).map { box(it).isChecked })

        box(2).performClick()
        copy.pick(R.id.action_ok)
        assertTrue(copy.isFinishing)
        val copies = EntityStore.groupBox.all.filter { it.time >= start }
        // The copies keep their name and URL, and a custom group's URL is empty, which is why one
        // entry has a trailing space.
        assertEquals(listOf("Feed http://127.0.0.1:1/sub", "Other "), copies.map { "${it.name} ${it.url}" })
        assertEquals(listOf("Feed", "Feed", "Mine", "Other", "Other"), main.listed().sorted())
    }
}
