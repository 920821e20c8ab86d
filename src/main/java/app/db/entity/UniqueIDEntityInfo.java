/*
 * Describes UniqueIDEntity to the ObjectBox store: its class, stored name, entity id 7, an id
 * property and a unique_id string property, plus id reading and cursor creation. It has the same
 * shape as CodeEntityInfo but is a separate entity with its own ids, so each id here must match
 * buildUniqueIDEntity, not buildCodeEntity.
 */
package app.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.orange.entity.UniqueIDEntity;
import com.orange.entity.UniqueIDEntityCursor;

public final class UniqueIDEntityInfo implements EntityInfo<UniqueIDEntity> {

    public final static Class<UniqueIDEntity> entityClass = UniqueIDEntity.class;

    public final static CursorFactory<UniqueIDEntity> __CURSOR_FACTORY = new UniqueIDEntityCursor.UniqueIDEntityCursorFactory();

    public static final UniqueIDEntityIdGetter __ID_GETTER = new UniqueIDEntityIdGetter();

    /**
     * Must come before the Property fields, which take __INSTANCE and would receive null if it
     * were declared after them.
     */
    public final static UniqueIDEntityInfo __INSTANCE = new UniqueIDEntityInfo();

    public final static Property<UniqueIDEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UniqueIDEntity> uniqueId = new Property<>(__INSTANCE, 1, 2, String.class, "unique_id");

    @SuppressWarnings("unchecked")
    public final static Property<UniqueIDEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        uniqueId
    };

    @Override
    public Class<UniqueIDEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "UniqueIDEntity";
    }

    @Override
    public String getEntityName() {
        return "UniqueIDEntity";
    }

    @Override
    public Property<UniqueIDEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UniqueIDEntity> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Must equal entityBuilder.id(7, …) in buildUniqueIDEntity.
        return 7;
    }

    @Override
    public IdGetter<UniqueIDEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UniqueIDEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class UniqueIDEntityIdGetter implements IdGetter<UniqueIDEntity> {
        @Override
        public long getId(UniqueIDEntity object) {
            // A null object throws NullPointerException here.
            return object.getId();
        }
    }

}
