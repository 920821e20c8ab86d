/*
 * Tests MainActivity's navigation drawer under Robolectric. Most tests go through clickInDrawer,
 * which also asserts that each entry closes the drawer, and then look at what the app started or
 * showed. These are a browser intent for links, a toast for unfinished entries, the switch states
 * kept in the 'global' preferences, a language dialog that restarts MainActivity, and OpsActivity
 * with an up button. newProcess resets the application so the language test can check that the
 * choice outlives a restart.
 */
package com.orange

import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The drawer of MainActivity: switches, links, language and the Ops screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    /**
     * These are getters, so each use asks Robolectric for the application of the running test
     * instead of holding on to one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("global", Context.MODE_PRIVATE)

    /**
     * A null intent gives the default launch, and idling runs the work posted during setup.
     */
    private fun start(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the drawer, clicks the entry, lets the drawer settle and asserts it closed. */
    private fun clickInDrawer(activity: MainActivity, id: Int) {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opening without animation makes the drawer open at once.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.findViewById<View>(id).performClick()
        // Twenty steps of 50 ms give the closing drawer one second of clock time, and
        // computeScroll is called by hand at each step to advance its settling scroll.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertFalse("drawer still open after a click", drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun switchesShowAndStoreTheirState() {
        // commit writes synchronously, so the values are in place before the activity reads them.
        prefs.edit().putBoolean("globalvalue", true).putBoolean("proxyonly", false).commit()
        val activity = start()
        val global = activity.findViewById<Switch>(R.id.tvQuanju)
        val proxyOnly = activity.findViewById<Switch>(R.id.tvProxyOnly)
        assertTrue(global.isChecked)
        assertFalse(proxyOnly.isChecked)

        // Each click flips its switch and stores the new state at once, as the reads right after
        // it show.
        global.performClick()
        proxyOnly.performClick()
        assertFalse(prefs.getBoolean("globalvalue", true))
        assertTrue(prefs.getBoolean("proxyonly", false))

        // A fresh activity must show the stored states.
        val again = start()
        assertFalse(again.findViewById<Switch>(R.id.tvQuanju).isChecked)
        assertTrue(again.findViewById<Switch>(R.id.tvProxyOnly).isChecked)
    }

    @Test
    fun linksOpenTheBrowserAndTheRestShowTheUpdateNotice() {
        val activity = start()
        val links = mapOf(
            R.id.tvFaq to "https://docs.example/faq",
            R.id.tvTelegramGroup to "https://t.me/example_announcements",
            R.id.vBgForIos to "https://t.me/example_support"
        )
        for ((id, url) in links) {
            clickInDrawer(activity, id)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        val waiting = listOf(
            R.id.tvAckownlegements, R.id.tvDesign, R.id.tvAdvanced, R.id.tvOptions,
            R.id.tvBackup, R.id.tvExport, R.id.tvImport, R.id.tvSSH
        )
        for (id in waiting) {
            // Comparing counts makes sure each entry adds exactly one toast, rather than just
            // leaving the notice text from an earlier one.
            val shown = ShadowToast.shownToastCount()
            clickInDrawer(activity, id)
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            assertEquals("等待功能更新", ShadowToast.getTextOfLatestToast())
        }
        val manual = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_manual)
        activity.onOptionsItemSelected(manual)
        assertEquals("等待功能更新", ShadowToast.getTextOfLatestToast())
        // Eight drawer entries plus the manual item give 9 toasts in this test.
        assertEquals(waiting.size + 1, ShadowToast.shownToastCount())
    }

    /** Picks a language in the dialog; returns the screen the app restarts on. */
    private fun chooseLanguage(activity: MainActivity, preselected: Int, choice: Int): MainActivity {
        clickInDrawer(activity, R.id.tvLanguage)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog lists two languages, and preselected is the row that the current language
        // checks.
        assertEquals(listOf("English", "中文"), shadowOf(dialog).items.map { it.toString() })
        assertEquals(preselected, dialog.listView.checkedItemPosition)
        shadowOf(dialog).clickOnItem(choice)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming must restart MainActivity, and the screen returned is built from that intent.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        return start(restart)
    }

    /**
     * What a new process of the app starts with: the default language, no screen callbacks, and
     * the manifest's providers created anew.
     */
    private fun newProcess(): MainActivity {
        // Clears the application's private list of activity lifecycle callbacks through
        // reflection, so callbacks registered by earlier screens do not run for the new one.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        (callbacks.apply { isAccessible = true }.get(app) as MutableList<*>).clear()
        // Resets the device locale to US English, so a Chinese screen afterwards can only come
        // from the stored choice.
        RuntimeEnvironment.setQualifiers("en-rUS")
        // Creates each content provider that the package manager lists for the app.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return start()
    }

    @Test
    fun languageSwitchesToChineseAndBack() {
        val english = start()
        // The default locale shows English tab titles.
        assertTrue(shownTexts(english.window.decorView).containsAll(listOf("All", "Recent")))

        val chinese = chooseLanguage(english, preselected = 0, choice = 1)
        assertTrue(shownTexts(chinese.window.decorView).containsAll(listOf("全部", "自定义", "订阅", "最近")))
        // After the simulated restart, the screen stays in Chinese.
        val chineseAgain = newProcess()
        assertTrue(shownTexts(chineseAgain.window.decorView).containsAll(listOf("全部", "自定义", "订阅", "最近")))

        val back = chooseLanguage(chineseAgain, preselected = 1, choice = 0)
        assertTrue(shownTexts(back.window.decorView).containsAll(listOf("All", "Custom", "Subscription", "Recent")))
        assertTrue(shownTexts(newProcess().window.decorView).containsAll(listOf("All", "Custom", "Subscription", "Recent")))
    }

    @Test
    fun opEntryOpensTheOpsScreenWithUp() {
        clickInDrawer(start(), R.id.tvOP)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OpsActivity::class.java.name, intent.component!!.className)

        val ops = Robolectric.buildActivity(OpsActivity::class.java, intent).setup().get()
        val texts = shownTexts(ops.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("OP", "Nothing to show here yet.")))
        // The action bar must show home as up.
        assertTrue(ops.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val toolbar = ops.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(ops.isFinishing)
    }
}
