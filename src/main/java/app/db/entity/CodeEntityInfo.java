/*
 * Describes the CodeEntity type to the ObjectBox store: its class, stored name, entity id, its two
 * properties, how an object's id is read and how cursors are made. EntityModels.createStoreBuilder
 * registers __INSTANCE next to the binary model from buildCodeEntity, so every id here must equal
 * the one given there.
 */
package app.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.orange.entity.CodeEntity;
import com.orange.entity.CodeEntityCursor;

public final class CodeEntityInfo implements EntityInfo<CodeEntity> {

    public final static Class<CodeEntity> entityClass = CodeEntity.class;

    public final static CursorFactory<CodeEntity> __CURSOR_FACTORY = new CodeEntityCursor.CodeEntityCursorFactory();

    public static final CodeEntityIdGetter __ID_GETTER = new CodeEntityIdGetter();

    /**
     * Declared before the properties because each Property constructor takes __INSTANCE; placed
     * after them, it would still be null when they are built.
     */
    public final static CodeEntityInfo __INSTANCE = new CodeEntityInfo();

    public final static Property<CodeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CodeEntity> uniqueId = new Property<>(__INSTANCE, 1, 2, String.class, "unique_id");

    @SuppressWarnings("unchecked")
    public final static Property<CodeEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            uniqueId
    };

    @Override
    public Class<CodeEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        return "CodeEntity";
    }

    @Override
    public String getEntityName() {
        return "CodeEntity";
    }

    @Override
    public Property<CodeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CodeEntity> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Must equal entityBuilder.id(8, …) in buildCodeEntity, which buildModel also records as
        // the last entity id.
        return 8;
    }

    @Override
    public IdGetter<CodeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CodeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class CodeEntityIdGetter implements IdGetter<CodeEntity> {
        @Override
        public long getId(CodeEntity object) {
            // Reads the id through the entity's own getter, so a null object throws
            // NullPointerException here.
            return object.getId();
        }
    }

}
