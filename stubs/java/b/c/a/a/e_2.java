// Stand-in for the b.c.a.a utility library (SharedPreferences wrapper), in a release no registry here
// serves: only the members this app calls.
package b.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class e_2 {
    private static e_2 instance;
    private final SharedPreferences prefs;

    private e_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The one instance, over the running app's "utils" preferences file. */
    public static synchronized e_2 a() {
        SharedPreferences prefs = g.app().getSharedPreferences("utils", Context.MODE_PRIVATE);
        if (instance == null || instance.prefs != prefs) {
            instance = new e_2(prefs);
        }
        return instance;
    }

    /** The int stored under key, or def. */
    public int a(String key, int def) {
        return prefs.getInt(key, def);
    }

    /** Stores value under key. */
    public void b(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
