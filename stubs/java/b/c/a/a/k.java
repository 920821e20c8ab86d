// Stand-in for the b.c.a.a utility library (file Uri helper), in a release no registry here serves:
// only the members this app calls.
package b.c.a.a;

import android.net.Uri;
import java.io.File;

public final class k {
    private k() {
    }

    /** A file:// Uri for file. */
    public static Uri a(File file) {
        return Uri.fromFile(file);
    }
}
