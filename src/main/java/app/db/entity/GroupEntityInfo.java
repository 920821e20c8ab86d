package app.db.entity;

import c.a.c_2;
import c.a.g;
import c.a.j.a_2;
import c.a.j.b_2;

import com.orange.entity.GroupEntity;
import com.orange.entity.GroupEntityCursor;
import com.orange.entity.NodeEntity;

import io.objectbox.relation.ToOne;

import java.util.List;

public final class GroupEntityInfo implements c_2<GroupEntity> {

    public final static Class<GroupEntity> entityClass = GroupEntity.class;

    public final static a_2<GroupEntity> __CURSOR_FACTORY = new GroupEntityCursor.Factory();

    public static final GroupEntityIdGetter __ID_GETTER = new GroupEntityIdGetter();

    /**
     * __INSTANCE must precede every field that reads it, including nodes at the bottom.
     * Initialising nodes loads NodeEntityInfo, which reads GroupEntityInfo.__INSTANCE back while
     * this class is still initialising, so it must already be set. For the same reason, keep nodes
     * last.
     */
    public final static GroupEntityInfo __INSTANCE = new GroupEntityInfo();

    /**
     * index sits at position 0 in __ALL_PROPERTIES but carries number 10. The second argument
     * follows array order; the third matches buildGroupEntity.
     */
    public final static g<GroupEntity> index = new g<>(__INSTANCE, 0, 10, int.class, "index");

    public final static g<GroupEntity> id = new g<>(__INSTANCE, 1, 1, long.class, "id", true, "id");

    public final static g<GroupEntity> check_ = new g<>(__INSTANCE, 2, 8, boolean.class, "check");

    public final static g<GroupEntity> name = new g<>(__INSTANCE, 3, 2, String.class, "name");

    public final static g<GroupEntity> url = new g<>(__INSTANCE, 4, 3, String.class, "url");

    public final static g<GroupEntity> auto = new g<>(__INSTANCE, 5, 4, boolean.class, "auto");

    public final static g<GroupEntity> sort = new g<>(__INSTANCE, 6, 5, boolean.class, "sort");

    public final static g<GroupEntity> addTime = new g<>(__INSTANCE, 7, 6, long.class, "add_time");

    /**
     * Number 11 is the highest here. It matches entityBuilder.b(11, ...) and isExpand in
     * buildGroupEntity.
     */
    public final static g<GroupEntity> isExpand = new g<>(__INSTANCE, 8, 11, boolean.class, "isExpand");

    @SuppressWarnings("unchecked")
    public final static g<GroupEntity>[] __ALL_PROPERTIES = new g[]{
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
    public Class<GroupEntity> g() {
        return entityClass;
    }

    @Override
    public String c() {
        return "GroupEntity";
    }

    @Override
    public String a() {
        return "GroupEntity";
    }

    @Override
    public g<GroupEntity>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int d() {
        // This is the same 1 as entityBuilder.a(1, ...) in buildGroupEntity.
        return 1;
    }

    @Override
    public b_2<GroupEntity> e() {
        return __ID_GETTER;
    }

    @Override
    public a_2<GroupEntity> b() {
        return __CURSOR_FACTORY;
    }

    public static final class GroupEntityIdGetter implements b_2<GroupEntity> {
        @Override
        public long a(GroupEntity object) {
            return object.d();
        }
    }

    /**
     * To-many relation "nodes" to target entity "NodeEntity".
     */
    public final static c.a.n.b_2<GroupEntity, NodeEntity> nodes = new c.a.n.b_2<>(__INSTANCE, NodeEntityInfo.__INSTANCE,
            new c.a.j.f_2<GroupEntity>() {
                @Override
                public List<NodeEntity> a(GroupEntity entity) {
                    return entity.nodes;
                }
            },
            NodeEntityInfo.groupId,
            new c.a.j.g<NodeEntity>() {
                // The backlink goes through NodeEntityInfo.groupId and NodeEntity.group, the same
                // pair that NodeEntityInfo.group uses.
                @Override
                public ToOne<GroupEntity> a(NodeEntity entity) {
                    return entity.group;
                }
            });

}
