// Stand-in for the b.c.a.a utility library (toasts), in a release no registry here serves:
// only the members this app calls.
package b.c.a.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class j {
    private j() {
    }

    /** Shows text as a short toast (posted to the main thread when called from another). */
    public static void a(final CharSequence text) {
        final Application app = g.app();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Shows the string resource as a short toast. */
    public static void a(int resId) {
        a(g.app().getText(resId));
    }
}
