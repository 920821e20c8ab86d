// Stand-in for the loading-dialog library b.l.a.a, which no registry here serves:
// only the members this app calls. A non-cancelable dialog holding a tinted, scaled spinner.
package b.l.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

public class b_2 {
    /** Spinner side at factor 1, in dp. */
    private static final float BASE_SIZE_DP = 96f;

    private final Activity activity;
    private d_2 type = d_2.STAR_LOADING;
    private Integer color;
    private double factor = 1.0;
    private Dialog dialog;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public b_2 a(d_2 type) {
        this.type = type;
        return this;
    }

    /** Spinner colour (ARGB). */
    public b_2 a(int color) {
        this.color = color;
        return this;
    }

    /** Spinner size as a factor of the default size. */
    public b_2 a(double factor) {
        this.factor = factor;
        return this;
    }

    /** Builds and shows the dialog. */
    public void f() {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            ProgressBar bar = new ProgressBar(activity);
            bar.setIndeterminate(type == d_2.STAR_LOADING);
            if (color != null) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(color));
            }
            int side = Math.round((float) (BASE_SIZE_DP * factor * activity.getResources().getDisplayMetrics().density));
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(bar, new ViewGroup.LayoutParams(side, side));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Dismisses the dialog if it is showing. */
    public void d() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
