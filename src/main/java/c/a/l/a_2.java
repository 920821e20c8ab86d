/*
 * Plain holder with a public int and a public RelationInfo.
 */
package c.a.l;

import app.model.RelationInfo;

public class a_2 {
    public int a;
    public RelationInfo b;
}
