// Stand-in for the loading-dialog library b.l.a.a, which no registry here serves:
// only the members this app calls. The spinner style.
package b.l.a.a;

public enum d_2 {
    STAR_LOADING
}
