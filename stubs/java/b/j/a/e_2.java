// Stand-in for the runtime-permission library b.j.a, in a release no registry here serves:
// only the members this app calls. Receives a split permission result.
package b.j.a;

import java.util.List;

public interface e_2 {
    /** Every requested permission was granted. */
    void b(int requestCode, List<String> grantPermissions);

    /** At least one was denied; these are the denied ones. */
    void a(int requestCode, List<String> deniedPermissions);
}
