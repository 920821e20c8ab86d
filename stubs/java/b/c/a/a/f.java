// Stand-in for the b.c.a.a utility library (screen helper), in a release no registry here serves:
// only the members this app calls.
package b.c.a.a;

public final class f {
    private f() {
    }

    /** Screen width in px. */
    public static int a() {
        return g.app().getResources().getDisplayMetrics().widthPixels;
    }
}
