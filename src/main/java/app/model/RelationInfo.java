package app.model;

import c.a.c_2;
import c.a.g;
import c.a.j.f_2;

import java.io.Serializable;

/**
 * Describes one relation from SOURCE to TARGET. Each constructor sets only the getters for its
 * kind and leaves the others null, with h and m at 0.
 */
public class RelationInfo<SOURCE, TARGET> implements Serializable {
    public static final long serialVersionUID = 7412962174183812632L;

    public final c_2<SOURCE> sourceInfo;
    public final int h;

    public final c.a.j.g<TARGET> toOneGetter;

    public final c.a.j.g<SOURCE> backlinkToOneGetter;
    public final f_2<SOURCE> backlinkToManyGetter;

    public final f_2<TARGET> toManyGetter;

    public final c_2<TARGET> targetInfo;
    public final int m;

    public final g targetIdProperty;

    /**
     * To-one form: only toOneGetter is set. The backlink and to-many getters stay null.
     */
    public RelationInfo(c_2<SOURCE> sourceInfo, c_2<TARGET> targetInfo, g targetIdProperty,
                        c.a.j.g getter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        toOneGetter = getter;
        h = 0;
        backlinkToOneGetter = null;
        backlinkToManyGetter = null;
        toManyGetter = null;
        m = 0;
    }

    /**
     * To-many form: toManyGetter and backlinkToOneGetter are set, while toOneGetter and
     * backlinkToManyGetter stay null.
     */
    public RelationInfo(c_2<SOURCE> sourceInfo, c_2<TARGET> targetInfo, f_2 getter,
                        g targetIdProperty, c.a.j.g backlinkGetter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        toManyGetter = getter;
        backlinkToOneGetter = backlinkGetter;
        h = 0;
        toOneGetter = null;
        backlinkToManyGetter = null;
        m = 0;
    }

    @Override
    public String toString() {
        return "RelationInfo from " + sourceInfo.g() + " to " + targetInfo.g();
    }
}
