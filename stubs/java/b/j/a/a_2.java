// Stand-in for the runtime-permission library b.j.a, in a release no registry here serves:
// only the members this app calls.
package b.j.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** True when every permission is granted. */
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A permission request for activity; set code and permissions, then send with c_2.a(). */
    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    /**
     * Splits a permission result: all granted goes to listener.b, else the denied ones to listener.a
     * (a cancelled request, with empty arrays, grants nothing).
     */
    public static void a(int requestCode, String[] permissions, int[] grantResults, e_2 listener) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int n = 0; n < permissions.length; n++) {
            if (n < grantResults.length && grantResults[n] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[n]);
            } else {
                denied.add(permissions[n]);
            }
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            listener.b(requestCode, granted);
        } else {
            listener.a(requestCode, denied);
        }
    }

    /** Opens the app's settings screen through h.a(), for result requestCode. */
    public static h a(Activity activity, int requestCode) {
        return new h(activity, requestCode);
    }
}
