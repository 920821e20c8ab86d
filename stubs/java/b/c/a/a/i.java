// Stand-in for the b.c.a.a utility library (time helpers), in a release no registry here serves:
// only the members this app calls.
package b.c.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class i {
    private i() {
    }

    /** The span from time to now in units of unitMs, signed: (time - now) / unitMs. */
    public static long a(long time, int unitMs) {
        return (time - System.currentTimeMillis()) / unitMs;
    }

    /** time as "yyyy-MM-dd HH:mm:ss" in the default time zone. */
    public static String a(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
