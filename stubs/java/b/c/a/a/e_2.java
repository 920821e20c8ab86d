// Stand-in for the b.c.a.a utility library (SharedPreferences wrapper), which no registry here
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

    /** The one instance, over the app's "utils" preferences file. */
    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new e_2(g.app().getSharedPreferences("utils", Context.MODE_PRIVATE));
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
