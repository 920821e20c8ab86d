// Stand-in for the runtime-permission library b.j.a, in a release no registry here serves:
// only the members this app calls. Opens the app's settings screen.
package b.j.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class h {
    private final Activity activity;
    private final int requestCode;

    h(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
