/*
 * Describes a relation between two ObjectBox entity types. It pairs the source and target
 * EntityInfo with the getters that reach related objects. One constructor builds a to-one relation
 * and the other a to-many relation with a to-one backlink. Getters a variant doesn't use stay
 * null, and both constructors set h and m to 0.
 */
package app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import java.io.Serializable;

public class RelationInfo<SOURCE, TARGET> implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the class layout
     * stays compatible.
     */
    public static final long serialVersionUID = 7412962174183812632L;

    public final EntityInfo<SOURCE> sourceInfo;
    public final int h;

    public final ToOneGetter<TARGET> toOneGetter;

    public final ToOneGetter<SOURCE> backlinkToOneGetter;
    public final ToManyGetter<SOURCE> backlinkToManyGetter;

    public final ToManyGetter<TARGET> toManyGetter;

    public final EntityInfo<TARGET> targetInfo;
    public final int m;

    public final Property targetIdProperty;

    /**
     * To-one variant: of the four getters, only toOneGetter is set.
     */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property targetIdProperty,
                        ToOneGetter getter) {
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
     * To-many variant: toManyGetter and backlinkToOneGetter are set, while toOneGetter and
     * backlinkToManyGetter stay null.
     */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter getter,
                        Property targetIdProperty, ToOneGetter backlinkGetter) {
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
        // Prints both entity classes through Class.toString, e.g. "RelationInfo from class
        // com.orange.entity.GroupEntity to class com.orange.entity.NodeEntity".
        return "RelationInfo from " + sourceInfo.getEntityClass() + " to " + targetInfo.getEntityClass();
    }
}
