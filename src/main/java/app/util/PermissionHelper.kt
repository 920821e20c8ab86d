/*
 * Holds the external storage read/write permission pair, checks it for an activity and, when it is
 * missing, starts a request. It also builds a non-cancelable dialog whose positive button runs the
 * caller's listener.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.pharos.pro.R

object PermissionHelper {
    @JvmField
    val PERMISSIONS =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun checkStoragePermission(activity: Activity): Boolean {
        val p = b.j.a.a_2.a(activity, PERMISSIONS)
        if (!p) {
            val request = b.j.a.a_2.a(activity)
            // The request is configured with request code 1011 and the permission array before a()
            // is called on it, and callers matching the result must use the same code.
            request.a(1011)
            request.a(PERMISSIONS)
            request.a()
        }
        // Returns the check made before any request, so false does not reflect what the user
        // grants afterwards.
        return p
    }

    fun createPermissionDialog(context: Context, ok: DialogInterface.OnClickListener): AlertDialog.Builder =
        AlertDialog.Builder(context).setCancelable(false)
            .setTitle(R.string.permission_title_permission_failed)
            .setMessage(R.string.permission_message_permission_failed)
            .setPositiveButton(R.string.permission_setting, ok)
            .setNegativeButton(R.string.permission_cancel, null)
}
