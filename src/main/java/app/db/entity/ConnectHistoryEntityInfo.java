package app.db.entity;

import c.a.c_2;
import c.a.g;
import c.a.j.a_2;
import c.a.j.b_2;

import com.orange.entity.ConnectHistoryEntity;
import com.orange.entity.ConnectHistoryEntityCursor;

/**
 * The numbers here must stay in step with buildConnectHistoryEntity in EntityModels.
 */
public final class ConnectHistoryEntityInfo implements c_2<ConnectHistoryEntity> {

    public final static Class<ConnectHistoryEntity> entityClass = ConnectHistoryEntity.class;

    public final static a_2<ConnectHistoryEntity> __CURSOR_FACTORY = new ConnectHistoryEntityCursor.Factory();

    public static final ConnectHistoryEntityIdGetter __ID_GETTER = new ConnectHistoryEntityIdGetter();

    /**
     * __INSTANCE must be declared above id and nodeId. Static fields initialise in order, so
     * otherwise they would receive null.
     */
    public final static ConnectHistoryEntityInfo __INSTANCE = new ConnectHistoryEntityInfo();

    public final static g<ConnectHistoryEntity> id = new g<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * node_id has number 2 both here and in buildConnectHistoryEntity. It is the highest-numbered
     * property there.
     */
    public final static g<ConnectHistoryEntity> nodeId = new g<>(__INSTANCE, 1, 2, long.class, "node_id");

    @SuppressWarnings("unchecked")
    public final static g<ConnectHistoryEntity>[] __ALL_PROPERTIES = new g[] {
        id,
        nodeId
    };

    @Override
    public Class<ConnectHistoryEntity> g() {
        return entityClass;
    }

    @Override
    public String c() {
        return "ConnectHistoryEntity";
    }

    @Override
    public String a() {
        return "ConnectHistoryEntity";
    }

    @Override
    public g<ConnectHistoryEntity>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int d() {
        // This is the same 6 as entityBuilder.a(6, ...) in buildConnectHistoryEntity.
        return 6;
    }

    @Override
    public b_2<ConnectHistoryEntity> e() {
        return __ID_GETTER;
    }

    @Override
    public a_2<ConnectHistoryEntity> b() {
        return __CURSOR_FACTORY;
    }

    public static final class ConnectHistoryEntityIdGetter implements b_2<ConnectHistoryEntity> {
        @Override
        public long a(ConnectHistoryEntity object) {
            return object.a();
        }
    }

}
