package app.db.entity;

import c.a.c_2;
import c.a.g;
import c.a.j.a_2;
import c.a.j.b_2;

import com.orange.entity.GroupEntity;
import com.orange.entity.NodeEntity;
import com.orange.entity.NodeEntityCursor;

import io.objectbox.relation.ToOne;

/**
 * The numbers here must stay in step with buildNodeEntity in EntityModels.
 */
public final class NodeEntityInfo implements c_2<NodeEntity> {

    public final static Class<NodeEntity> entityClass = NodeEntity.class;

    public final static a_2<NodeEntity> __CURSOR_FACTORY = new NodeEntityCursor.Factory();

    public static final NodeEntityIdGetter __ID_GETTER = new NodeEntityIdGetter();

    /**
     * __INSTANCE and groupId must stay above group at the bottom. Initialising group loads
     * GroupEntityInfo, whose nodes relation reads both of them while this class is still
     * initialising. For the same reason, keep group last.
     */
    public final static NodeEntityInfo __INSTANCE = new NodeEntityInfo();

    public final static g<NodeEntity> id = new g<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g<NodeEntity> connect = new g<>(__INSTANCE, 1, 5, boolean.class, "connect");

    public final static g<NodeEntity> name = new g<>(__INSTANCE, 2, 3, String.class, "name");

    public final static g<NodeEntity> url = new g<>(__INSTANCE, 3, 4, String.class, "url");

    public final static g<NodeEntity> type = new g<>(__INSTANCE, 4, 6, int.class, "type");

    public final static g<NodeEntity> speed = new g<>(__INSTANCE, 5, 7, String.class, "speed");

    /**
     * groupId is the column behind both the group relation below and GroupEntityInfo.nodes. Its
     * number 2 matches the relation property in buildNodeEntity.
     */
    public final static g<NodeEntity> groupId = new g<>(__INSTANCE, 6, 2, long.class, "groupId", true);

    @SuppressWarnings("unchecked")
    public final static g<NodeEntity>[] __ALL_PROPERTIES = new g[] {
        id,
        connect,
        name,
        url,
        type,
        speed,
        groupId
    };

    @Override
    public Class<NodeEntity> g() {
        return entityClass;
    }

    @Override
    public String c() {
        return "NodeEntity";
    }

    @Override
    public String a() {
        return "NodeEntity";
    }

    @Override
    public g<NodeEntity>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int d() {
        // This is the same 5 as entityBuilder.a(5, ...) in buildNodeEntity.
        return 5;
    }

    @Override
    public b_2<NodeEntity> e() {
        return __ID_GETTER;
    }

    @Override
    public a_2<NodeEntity> b() {
        return __CURSOR_FACTORY;
    }

    public static final class NodeEntityIdGetter implements b_2<NodeEntity> {
        @Override
        public long a(NodeEntity object) {
            return object.c();
        }
    }

    /** to-one relation: NodeEntity to GroupEntity (referenced by field "group"). */
    public final static c.a.n.b_2<NodeEntity, GroupEntity> group = new c.a.n.b_2<>(__INSTANCE, GroupEntityInfo.__INSTANCE, groupId, new c.a.j.g<NodeEntity>() {
        @Override
        public ToOne<GroupEntity> a(NodeEntity entity) {
            return entity.group;
        }
    });

}
