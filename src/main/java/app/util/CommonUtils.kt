/*
 * Groups small helpers for fragment switching, coloured text, saving a bitmap as a JPEG and
 * announcing it to the gallery, relative-time captions and reading the clipboard. The helpers
 * share no state. Each one takes what it needs, usually a Context, as an argument.
 */
package app.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import b.c.a.a.i
import b.c.a.a.k
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object CommonUtils {

    fun switchFragment(fm: FragmentManager, containerViewId: Int, cur: Fragment?, old: Fragment?) {
        // A null target fragment leaves the container untouched and commits no transaction.
        if (cur == null) return
        val transaction = fm.beginTransaction()
        // With no previous fragment, replace drops whatever the container holds. Later switches
        // hide and show instead, so each fragment keeps its view and state once added.
        if (old == null) { //第一次加载
            transaction.replace(containerViewId, cur)
            transaction.commit()
        } else {
            if (cur.isAdded) {
                transaction.hide(old)
                transaction.show(cur)
                transaction.commit()
            } else {
                transaction.hide(old)
                transaction.add(containerViewId, cur)
                transaction.commit()
            }
        }
    }

    fun createColoredText(context: Context, str: String, color: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(str)
        // 创建ForegroundColorSpan对象并设置颜色
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, color))
        //    0,str.length左闭右开区间
        ssb.setSpan(colorSpan, 0, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        var boolean = false
        // Files go into an "image" folder at the external storage root, named from the current
        // time in milliseconds, for example img_1700000000000.jpg.
        val path = Environment.getExternalStorageDirectory()
        val dirs = File(path, "image")
        // mkdir creates only this one level and its result is ignored. If the folder is still
        // missing, opening the stream throws and the method returns false.
        if (!dirs.exists()) dirs.mkdir()
        val file = File(dirs, "img_" + System.currentTimeMillis() + ".jpg")
        try {
            val fos = FileOutputStream(file)
            // JPEG quality 50 trades image detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return boolean
        }
        // Once the file is written the method returns true, even if the media store insert throws
        // (FileNotFoundException, or a failure of a host that cannot decode the file).
        try {
            MediaStore.Images.Media.insertImage(
                context.contentResolver, file.absolutePath, file.name, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The scan broadcast carries the Uri returned by k.a(file) and is sent whether or not the
        // insert above succeeded.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, k.a(file)))
        boolean = true
        return boolean
    }

    fun getLastUpdatedText(time: Long): String {
        // Picks a unit by testing the absolute value of i.a(time, unit) from days (86,400,000 ms)
        // down through hours (3,600,000), minutes (60,000) and seconds (1,000). A value above 2
        // for days prints i.a(time) alone. Otherwise the first unit whose value is non-zero is
        // used, so a day value of 1 gives "Last updated 1 days ago. ".
        val last =
            if (Math.abs(b.c.a.a.i.a(time, 24 * 60 * 60 * 1000)) > 2) b.c.a.a.i.a(time).toString() else if (Math.abs(
                    b.c.a.a.i.a(time, 24 * 60 * 60 * 1000)
                ) > 0
            ) "Last updated ${Math.abs(
                b.c.a.a.i.a(
                    time, 24 * 60 * 60 * 1000
                )
            )} days ago. " else if (Math.abs(b.c.a.a.i.a(time, 60 * 60 * 1000)) > 0
        ) "Last updated ${Math.abs(
            i.a(
                time, 60 * 60 * 1000
            )
        )} hours ago. " else if (Math.abs(b.c.a.a.i.a(time, 60 * 1000)) > 0
        ) "Last updated ${Math.abs(
            i.a(
                time,
                60 * 1000
            )
        )} minutes ago. " else "Last updated ${Math.abs(i.a(time, 1000))} seconds ago. "
        return last
    }

    fun getCreatedText(time: Long): String {
        val create =
            if (Math.abs(b.c.a.a.i.a(time, 24 * 60 * 60 * 1000)) > 2) "Created ${i.a(
                time
            )} ago." else if (Math.abs(b.c.a.a.i.a(time, 24 * 60 * 60 * 1000)) > 0
        ) "Created ${Math.abs(
            i.a(
                time, 24 * 60 * 60 * 1000
            )
        )} days ago. " else if (Math.abs(b.c.a.a.i.a(time, 60 * 60 * 1000)) > 0
        ) "Created ${Math.abs(
            i.a(
                time, 60 * 60 * 1000
            )
        )} hours ago. " else if (Math.abs(b.c.a.a.i.a(time, 60 * 1000)) > 0
        ) "Created ${Math.abs(
            i.a(
                time,
                60 * 1000
            )
        )} minutes ago. " else "Created ${Math.abs(i.a(time, 1000))} seconds ago. "
        return create
    }

    fun getClipboardText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no primary clip, or an item without text, the null reaches toString and the caller
        // receives the four-character string "null".
        val text = clipboard.primaryClip?.getItemAt(0)?.text
        return text.toString()
    }
}
