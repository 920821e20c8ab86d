// Stand-in for the runtime-permission library b.j.a, in a release no registry here serves:
// only the members this app calls. A permission request.
package b.j.a;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public class c_2 {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    c_2(Activity activity) {
        this.activity = activity;
    }

    public c_2 a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public c_2 a(String[] permissions) {
        this.permissions = permissions.clone();
        return this;
    }

    /** Sends the request; the answer arrives in the activity's onRequestPermissionsResult. */
    public void a() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
