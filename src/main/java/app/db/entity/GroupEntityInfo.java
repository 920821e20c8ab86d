/*
 * Supplies the ObjectBox store with GroupEntity's metadata: nine properties, entity id 1, id
 * reading, cursor creation and the to-many nodes relation. nodes has no property of its own in
 * buildGroupEntity; it is resolved through NodeEntityInfo.groupId, so a group's nodes are the
 * NodeEntity objects whose groupId holds that group's id. Ordinals and property ids here must
 * agree with buildGroupEntity.
 */
package app.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

import com.orange.entity.GroupEntity;
import com.orange.entity.GroupEntityCursor;
import com.orange.entity.NodeEntity;

import io.objectbox.relation.ToOne;

import java.util.List;

public final class GroupEntityInfo implements EntityInfo<GroupEntity> {

    public final static Class<GroupEntity> entityClass = GroupEntity.class;

    public final static CursorFactory<GroupEntity> __CURSOR_FACTORY = new GroupEntityCursor.GroupEntityCursorFactory();

    public static final GroupEntityIdGetter __ID_GETTER = new GroupEntityIdGetter();

    /**
     * Declared before the Property fields and the nodes relation, which all take __INSTANCE and
     * would get null if it came later.
     */
    public final static GroupEntityInfo __INSTANCE = new GroupEntityInfo();

    /**
     * Ordinal 0 but property id 10: the ordinal is the position in __ALL_PROPERTIES, the id is the
     * one assigned in buildGroupEntity.
     */
    public final static Property<GroupEntity> index = new Property<>(__INSTANCE, 0, 10, int.class, "index");

    public final static Property<GroupEntity> id = new Property<>(__INSTANCE, 1, 1, long.class, "id", true, "id");

    public final static Property<GroupEntity> check_ = new Property<>(__INSTANCE, 2, 8, boolean.class, "check");

    public final static Property<GroupEntity> name = new Property<>(__INSTANCE, 3, 2, String.class, "name");

    public final static Property<GroupEntity> url = new Property<>(__INSTANCE, 4, 3, String.class, "url");

    public final static Property<GroupEntity> auto = new Property<>(__INSTANCE, 5, 4, boolean.class, "auto");

    public final static Property<GroupEntity> sort = new Property<>(__INSTANCE, 6, 5, boolean.class, "sort");

    public final static Property<GroupEntity> addTime = new Property<>(__INSTANCE, 7, 6, long.class, "add_time");

    public final static Property<GroupEntity> isExpand = new Property<>(__INSTANCE, 8, 11, boolean.class, "isExpand");

    /**
     * Listed in ordinal order 0 to 8, so each property's position matches its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupEntity>[] __ALL_PROPERTIES = new Property[]{
            index,
            id,
            check_,
            name,
            url,
            auto,
            sort,
            addTime,
            isExpand
    };

    @Override
    public Class<GroupEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "GroupEntity";
    }

    @Override
    public String getEntityName() {
        return "GroupEntity";
    }

    @Override
    public Property<GroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupEntity> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Equals entityBuilder.id(1, …) in buildGroupEntity.
        return 1;
    }

    @Override
    public IdGetter<GroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class GroupEntityIdGetter implements IdGetter<GroupEntity> {
        @Override
        public long getId(GroupEntity object) {
            return object.getId();
        }
    }

    /**
     * To-many relation "nodes" to target entity "NodeEntity".
     */
    public final static RelationInfo<GroupEntity, NodeEntity> nodes = new RelationInfo<>(__INSTANCE, NodeEntityInfo.__INSTANCE,
            new ToManyGetter<GroupEntity>() {
                @Override
                public List<NodeEntity> getToMany(GroupEntity entity) {
                    // Gives the relation the group's nodes field as the list that holds its
                    // related NodeEntity objects.
                    return entity.nodes;
                }
            },
            NodeEntityInfo.groupId,
            new ToOneGetter<NodeEntity>() {
                @Override
                public ToOne<GroupEntity> getToOne(NodeEntity entity) {
                    // Lets the relation reach each node's group ToOne, the same field
                    // NodeEntityInfo.group uses, so both directions of the link go through one
                    // field.
                    return entity.group;
                }
            });

}
