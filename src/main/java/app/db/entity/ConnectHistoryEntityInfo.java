/*
 * Gives the ObjectBox store the metadata of ConnectHistoryEntity: its class, stored name, entity
 * id 6, two long properties, and the hooks that read ids and create cursors.
 * EntityModels.createStoreBuilder registers __INSTANCE beside the model from
 * buildConnectHistoryEntity, so each id here must equal the one given there.
 */
package app.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.orange.entity.ConnectHistoryEntity;
import com.orange.entity.ConnectHistoryEntityCursor;

public final class ConnectHistoryEntityInfo implements EntityInfo<ConnectHistoryEntity> {

    public final static Class<ConnectHistoryEntity> entityClass = ConnectHistoryEntity.class;

    public final static CursorFactory<ConnectHistoryEntity> __CURSOR_FACTORY = new ConnectHistoryEntityCursor.ConnectHistoryEntityCursorFactory();

    public static final ConnectHistoryEntityIdGetter __ID_GETTER = new ConnectHistoryEntityIdGetter();

    /**
     * Must come before the Property fields, which take __INSTANCE as their first argument and
     * would otherwise receive null.
     */
    public final static ConnectHistoryEntityInfo __INSTANCE = new ConnectHistoryEntityInfo();

    public final static Property<ConnectHistoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, matching nodeIdProperty.id(2, …); it holds a plain long and is
     * not set up as a relation, unlike NodeEntityInfo.groupId.
     */
    public final static Property<ConnectHistoryEntity> nodeId = new Property<>(__INSTANCE, 1, 2, long.class, "node_id");

    @SuppressWarnings("unchecked")
    public final static Property<ConnectHistoryEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        nodeId
    };

    @Override
    public Class<ConnectHistoryEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "ConnectHistoryEntity";
    }

    @Override
    public String getEntityName() {
        return "ConnectHistoryEntity";
    }

    @Override
    public Property<ConnectHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ConnectHistoryEntity> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public IdGetter<ConnectHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ConnectHistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class ConnectHistoryEntityIdGetter implements IdGetter<ConnectHistoryEntity> {
        @Override
        public long getId(ConnectHistoryEntity object) {
            return object.getId();
        }
    }

}
