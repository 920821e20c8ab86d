/*
 * Shows the clipboard text in a scrollable view and asks the user to confirm it. On confirm, it
 * opens `AddNodeDialog` with the same text and closes itself; cancel just closes. The text arrives
 * through the arguments set by `show`.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import b.c.a.a.f
import b.c.a.a.g
import com.pharos.pro.R
import kotlinx.android.synthetic.main.dialog_clipboard.*

class ClipboardDialog : DialogFragment() {

    // Read from the arguments in `onCreate`, with "" as the fallback, and shown unchanged.
    private lateinit var clipboard: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.comm_dialog)
        clipboard = arguments?.getString("clipboard") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_clipboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvClipboard.text = clipboard

        // TextView 支持滚动
        tvClipboard.movementMethod = ScrollingMovementMethod.getInstance()

        tvSure.setOnClickListener {
            // The next dialog is shown on the activity's fragment manager rather than this
            // fragment's child manager, so it stays open after this dialog is dismissed.
            AddNodeDialog.show(activity!!.supportFragmentManager, clipboard)
            dismiss()
        }

        tvCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            // Uses the same window setup as `AddNodeDialog`: a transparent background, a width
            // from the two calls shown, and a wrapped height.
            it.setLayout(f.a() - g.a(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        fun show(manager: FragmentManager, clipboard: String) {
            val dialog = ClipboardDialog()
            dialog.arguments = Bundle().apply {
                putString("clipboard", clipboard)
            }
            dialog.show(manager, "dlg_clipboar")
        }
    }

}
