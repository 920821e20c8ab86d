/*
 * Shows a QR code for a group that arrives as a Parcelable in the intent's "group" extra, and lets
 * the user save the image to the gallery. initView encodes the group URL once into mBitmap, and
 * both the image view and savePic use that bitmap. savePic saves only when PermissionHelper
 * reports storage permission. Permission results for request code 1011 go to a_2.a with a callback
 * that retries savePic on grant, or shows a dialog whose button asks again.
 */
package com.orange

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import app.util.CommonUtils
import app.util.PermissionHelper
import app.util.QrCodeGenerator
import b.c.a.a.g
import b.c.a.a.j
import b.j.a.a_2
import b.j.a.e_2
import com.famulei.se.module.kbase.KBaseActivity
import com.orange.entity.GroupEntity
import com.pharos.pro.R
import kotlinx.android.synthetic.main.activity_qr_code.*

class QRCodeActivity : KBaseActivity(R.layout.activity_qr_code) {

    lateinit var mGroup: GroupEntity
    var mBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mGroup = intent.getParcelableExtra("group")
        tvUrl.text = mGroup.name
        initView()
    }

    // Returns true without adding any items, so the options menu stays empty.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    private fun initView() {
        // Width and height both come from g.a(240f), so the code is square. The bitmap is kept in
        // mBitmap for saving later.
        mBitmap = QrCodeGenerator.encodeQrCode(mGroup.url, g.a(240f), g.a(240f), 2)
        ivCode.setImageBitmap(mBitmap)
        tvSave.setOnClickListener { savePic() }
    }

    private fun savePic() {
        //检查权限
        if (PermissionHelper.checkStoragePermission(this) && mBitmap != null) {
            j.a(R.string.str_saving)
            // The !! relies on the null check in the condition above. The boolean result picks
            // which message resource is passed to j.a.
            val success = CommonUtils.saveBitmapToGallery(this, mBitmap!!)
            if (success) {
                j.a(R.string.str_save_success)
            } else {
                j.a(R.string.str_save_error)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBitmap != null && !mBitmap!!.isRecycled) {
            mBitmap = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1011 is handled here. It is the same code the denial dialog passes
        // when it asks again.
        if (requestCode == 1011) {
            a_2.a(requestCode, permissions, grantResults, object : e_2 {
                override fun b(requestCode: Int, grantPermissions: MutableList<String>) {
                    savePic()            //检测权限成功
                }

                override fun a(requestCode: Int, deniedPermissions: MutableList<String>) {
                    PermissionHelper.createPermissionDialog(this@QRCodeActivity, { _, _ ->
                        a_2.a(this@QRCodeActivity, 1011).a()
                    }).show()
                }
            })
        }
    }
}
