/*
 * Opens QRCodeActivity from the popup menu of a group row and decodes the shown bitmap with zxing
 * to check that it holds the group's url. It also drives the save button through a refused and
 * then a granted storage request. openQrFromRow finds the row by its name text, fires the popup's
 * listener directly and builds the QR screen from the intent the pick started. The permission
 * results are fed to onRequestPermissionsResult by hand, each time for the same request.
 */
package com.orange

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.EntityStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.orange.entity.GroupEntity
import com.pharos.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The group's QR code: opened from the row menu, shown, decoded and saved. */
@RunWith(RobolectricTestRunner::class)
class QRCodeActivityTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Order matters: the request is compared with this array as a list.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks menuItem in the row menu of the group named name; returns the QR screen it opens. */
    private fun openQrFromRow(main: MainActivity, name: String, menuItem: Int): QRCodeActivity {
        val rows = main.findViewById<RecyclerView>(R.id.rvContent)
        // Only laid-out children are searched; first throws when no shown row has the name.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)?.text == name }
        row.findViewById<View>(R.id.vMoreClick).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(menuItem))
        // Read from the application's shadow, where Robolectric records the activity the pick
        // started.
        val intent = shadowOf(app).nextStartedActivity
        // Built with that intent, so the screen sees what the row passed in it.
        val qr = Robolectric.buildActivity(QRCodeActivity::class.java, intent).setup().get()
        idle()
        return qr
    }

    private fun decode(qr: QRCodeActivity): String {
        val bitmap = (qr.findViewById<ImageView>(R.id.ivCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The ARGB pixels become luminance here and black and white in HybridBinarizer;
        // QRCodeReader throws NotFoundException when it finds no code.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun startWithTwoGroups(): MainActivity {
        // The urls are distinct, so each decoded code shows which group it came from.
        EntityStore.addGroup(GroupEntity("Tokyo subscription", "http://127.0.0.1:1/tokyo?token=abc"))
        EntityStore.addGroup(GroupEntity("Paris subscription", "https://127.0.0.1:2/paris/sub"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    @Test
    fun rowMenuShowsEachGroupsNameAndQrCode() {
        val main = startWithTwoGroups()
        val tokyo = openQrFromRow(main, "Tokyo subscription", R.id.itemQRCode)
        assertTrue(shownTexts(tokyo.window.decorView).contains("Tokyo subscription"))
        assertEquals("http://127.0.0.1:1/tokyo?token=abc", decode(tokyo))

        // The share item is expected to open the same screen for the second group.
        val paris = openQrFromRow(main, "Paris subscription", R.id.itemShareQRCode)
        assertTrue(shownTexts(paris.window.decorView).contains("Paris subscription"))
        assertEquals("https://127.0.0.1:2/paris/sub", decode(paris))
    }

    @Test
    fun saveAsksForStorageExplainsARefusalAndSavesOnceGranted() {
        val qr = openQrFromRow(startWithTwoGroups(), "Tokyo subscription", R.id.itemQRCode)
        val save = qr.findViewById<View>(R.id.tvSave)
        val imageDir = File(Environment.getExternalStorageDirectory(), "image")
        // Denied first, so the tap on save must ask for both permissions.
        shadowOf(app).denyPermissions(*storage)

        save.performClick()
        val request = shadowOf(qr).lastRequestedPermission
        assertEquals(1011, request.requestCode)
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        // a second tap while the request is open: the platform cancels it with empty arrays
        save.performClick()
        idle()

        // refused: the dialog explains and opens the app's settings
        val denied = IntArray(storage.size) { PackageManager.PERMISSION_DENIED }
        qr.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Storage permission is needed to save the QR code.", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(qr).nextStartedActivityForResult
        assertEquals(1011, settings.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings intent targets this app's package through a package: uri.
        assertEquals("package:com.pharos.pro", settings.intent.dataString)
        // listFiles is null while the folder does not exist, so isNullOrEmpty covers both cases:
        // the refusal wrote nothing.
        assertTrue(imageDir.listFiles().isNullOrEmpty())

        // granted: the image is written under the image folder and the saved notice shows
        shadowOf(app).grantPermissions(*storage)
        val granted = IntArray(storage.size) { PackageManager.PERMISSION_GRANTED }
        qr.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        idle()
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast())
        val saved = imageDir.listFiles()!!.single()
        // One file, named img_, then something, then .jpg, and not empty.
        assertTrue(saved.name, saved.name.startsWith("img_") && saved.name.endsWith(".jpg"))
        assertTrue(saved.length() > 0)
    }
}
