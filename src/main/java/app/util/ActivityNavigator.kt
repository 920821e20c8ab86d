/*
 * Opens the app's screens from any Context by building an explicit Intent for each target activity
 * and starting it right away. Only the edit and QR code screens receive data, the chosen group
 * under the "group" extra key.
 */
package app.util

import android.content.Context
import android.content.Intent
import com.orange.AddActivity
import com.orange.CopyActivity
import com.orange.EditActivity
import com.orange.OpsActivity
import com.orange.QRCodeActivity
import com.orange.entity.GroupEntity

object ActivityNavigator {

    fun startAddActivity(context: Context) {
        context.startActivity(Intent(context, AddActivity::class.java))
    }

    fun startEditActivity(context: Context, groupEntity: GroupEntity) {
        context.startActivity(Intent(context, EditActivity::class.java).apply {
            // The edit screen gets the value from toExtra() while the QR code screen gets the
            // entity itself under the same key, so each receiving activity must read "group" in
            // its matching form.
            putExtra("group", groupEntity.toExtra())
        })
    }

    fun startQRCodeActivity(context: Context, groupEntity: GroupEntity) {
        context.startActivity(Intent(context, QRCodeActivity::class.java).apply {
            putExtra("group", groupEntity)
        })
    }

    fun startCopyActivity(context: Context) {
        context.startActivity(Intent(context, CopyActivity::class.java))
    }

    fun startOpsActivity(context: Context) {
        context.startActivity(Intent(context, OpsActivity::class.java))
    }
}
