// Stand-in for the b.c.a.a utility library (size helpers), in a release no registry here serves:
// only the members this app calls. Also holds the Application look-up the other b.c.a.a classes share.
package b.c.a.a;

import android.app.Application;
import android.view.View;
import android.view.ViewTreeObserver;

public final class g {
    private g() {
    }

    /** Called with the view once it has a size. */
    public interface b_2 {
        void a(View view);
    }

    /** The running Application, read from android.app.ActivityThread.currentApplication(). */
    static Application app() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current Application", e);
        }
        throw new IllegalStateException("no current Application");
    }

    /** dp to px with the app's display metrics, rounded. */
    public static int a(float dp) {
        return Math.round(dp * app().getResources().getDisplayMetrics().density);
    }

    /** Calls listener once view has a non-zero size: now if it already has one, else after a later layout. */
    public static void a(final View view, final b_2 listener) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            listener.a(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    return;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.a(view);
            }
        });
    }
}
