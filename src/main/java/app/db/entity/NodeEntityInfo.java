/*
 * Supplies NodeEntity's metadata to the ObjectBox store: seven properties, entity id 5, id
 * reading, cursor creation and a to-one relation to GroupEntity. The relation keeps the target
 * group's id in the groupId property and reaches the ToOne holder through the node's group field.
 * GroupEntityInfo.nodes uses the same property and field for the reverse direction.
 */
package app.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

import com.orange.entity.GroupEntity;
import com.orange.entity.NodeEntity;
import com.orange.entity.NodeEntityCursor;

import io.objectbox.relation.ToOne;

public final class NodeEntityInfo implements EntityInfo<NodeEntity> {

    public final static Class<NodeEntity> entityClass = NodeEntity.class;

    public final static CursorFactory<NodeEntity> __CURSOR_FACTORY = new NodeEntityCursor.NodeEntityCursorFactory();

    public static final NodeEntityIdGetter __ID_GETTER = new NodeEntityIdGetter();

    /**
     * Must precede the Property fields and the group relation, since each takes __INSTANCE and
     * would otherwise see null.
     */
    public final static NodeEntityInfo __INSTANCE = new NodeEntityInfo();

    public final static Property<NodeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<NodeEntity> connect = new Property<>(__INSTANCE, 1, 5, boolean.class, "connect");

    public final static Property<NodeEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<NodeEntity> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

    public final static Property<NodeEntity> type = new Property<>(__INSTANCE, 4, 6, int.class, "type");

    public final static Property<NodeEntity> speed = new Property<>(__INSTANCE, 5, 7, String.class, "speed");

    /**
     * Ordinal 6 with property id 2, the relation property that buildNodeEntity declares with
     * target GroupEntity and index 6; its value is the id of the linked group.
     */
    public final static Property<NodeEntity> groupId = new Property<>(__INSTANCE, 6, 2, long.class, "groupId", true);

    @SuppressWarnings("unchecked")
    public final static Property<NodeEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        connect,
        name,
        url,
        type,
        speed,
        groupId
    };

    @Override
    public Class<NodeEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "NodeEntity";
    }

    @Override
    public String getEntityName() {
        return "NodeEntity";
    }

    @Override
    public Property<NodeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NodeEntity> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Matches entityBuilder.id(5, …) in buildNodeEntity.
        return 5;
    }

    @Override
    public IdGetter<NodeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NodeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class NodeEntityIdGetter implements IdGetter<NodeEntity> {
        @Override
        public long getId(NodeEntity object) {
            // A null object throws NullPointerException here.
            return object.getId();
        }
    }

    /** to-one relation: NodeEntity to GroupEntity (referenced by field "group"). */
    public final static RelationInfo<NodeEntity, GroupEntity> group = new RelationInfo<>(__INSTANCE, GroupEntityInfo.__INSTANCE, groupId, new ToOneGetter<NodeEntity>() {
        @Override
        public ToOne<GroupEntity> getToOne(NodeEntity entity) {
            // Returns the node's group ToOne; GroupEntityInfo.nodes reads the same field through
            // its own ToOneGetter.
            return entity.group;
        }
    });

}
