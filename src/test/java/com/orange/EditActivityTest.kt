/*
 * Tests EditActivity opened from a group's row menu. It checks the fields filled from the stored
 * group and the toast that refuses an empty name. It also checks saving the name, URL and sort
 * flag with a new time, and deleting after confirmation.
 */
package com.orange

import android.content.DialogInterface
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.db.EntityStore
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Editing a group from its row menu: save, the empty-name notice, delete. */
@RunWith(RobolectricTestRunner::class)
class EditActivityTest {

    @Test
    fun editSavesRefusesAnEmptyNameAndDeletes() {
        val feed = storeGroup("Feed", "http://127.0.0.1:1/sub", "f1").apply { auto = true }
        // Stores the auto flag set after storeGroup. The count of 2 checked later shows that this
        // updates the group instead of adding one.
        EntityStore.addGroup(feed)
        val mine = storeGroup("Mine", "", "m1")
        val main = startMain()

        main.pickRowMenu("Feed", R.id.itemEdit)
        val edit = startNext(EditActivity::class.java)
        assertEquals("Feed", edit.findViewById<TextView>(R.id.etSubName).text.toString())
        assertEquals(feed.url, edit.findViewById<TextView>(R.id.etSubUrl).text.toString())
        assertTrue(edit.findViewById<Switch>(R.id.swAuto).isChecked)
        assertFalse(edit.findViewById<Switch>(R.id.swSory).isChecked)

        edit.type(R.id.etSubName, "")
        edit.pick(R.id.action_ok)
        // An empty name shows the notice, keeps the activity open and leaves the stored name
        // unchanged.
        assertEquals(edit.getString(R.string.sub_name_null), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertEquals("Feed", EntityStore.getGroup(feed.id)!!.name)

        val before = System.currentTimeMillis()
        edit.type(R.id.etSubName, "Renamed")
        edit.type(R.id.etSubUrl, "http://127.0.0.1:2/sub")
        edit.findViewById<Switch>(R.id.swSory).isChecked = true
        edit.pick(R.id.action_ok)
        assertTrue(edit.isFinishing)
        val saved = EntityStore.getGroup(feed.id)!!
        assertEquals(listOf("Renamed", "http://127.0.0.1:2/sub"), listOf(saved.name, saved.url))
        // auto was not touched in the editor and must survive, and time must be restamped, since
        // storeGroup set it three days back.
        assertTrue(saved.auto && saved.sort && saved.time >= before)
        // The renamed group comes first in the list.
        assertEquals(listOf("Renamed", "Mine"), main.listed())

        main.pickRowMenu("Mine", R.id.itemEdit)
        val edit2 = startNext(EditActivity::class.java)
        edit2.findViewById<View>(R.id.tvDelete).performClick()
        // Delete asks first, so both groups stay stored until the positive button is pressed.
        assertEquals(2, EntityStore.groupBox.count())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(EntityStore.getGroup(mine.id))
        assertTrue(edit2.isFinishing)
        assertEquals(listOf("Renamed"), main.listed())
    }
}
