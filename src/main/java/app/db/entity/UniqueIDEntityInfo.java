package app.db.entity;

import c.a.c_2;
import c.a.g;
import c.a.j.a_2;
import c.a.j.b_2;

import com.orange.entity.UniqueIDEntity;
import com.orange.entity.UniqueIDEntityCursor;

/**
 * The numbers here must stay in step with buildUniqueIDEntity in EntityModels.
 */
public final class UniqueIDEntityInfo implements c_2<UniqueIDEntity> {

    public final static Class<UniqueIDEntity> entityClass = UniqueIDEntity.class;

    public final static a_2<UniqueIDEntity> __CURSOR_FACTORY = new UniqueIDEntityCursor.Factory();

    public static final UniqueIDEntityIdGetter __ID_GETTER = new UniqueIDEntityIdGetter();

    /**
     * __INSTANCE must be declared above id and uniqueId. Static fields initialise in order, so
     * otherwise they would receive null.
     */
    public final static UniqueIDEntityInfo __INSTANCE = new UniqueIDEntityInfo();

    public final static g<UniqueIDEntity> id = new g<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The third argument, 2, matches unique_id's number in buildUniqueIDEntity. The second is its
     * position in __ALL_PROPERTIES.
     */
    public final static g<UniqueIDEntity> uniqueId = new g<>(__INSTANCE, 1, 2, String.class, "unique_id");

    @SuppressWarnings("unchecked")
    public final static g<UniqueIDEntity>[] __ALL_PROPERTIES = new g[] {
        id,
        uniqueId
    };

    @Override
    public Class<UniqueIDEntity> g() {
        return entityClass;
    }

    @Override
    public String c() {
        return "UniqueIDEntity";
    }

    @Override
    public String a() {
        return "UniqueIDEntity";
    }

    @Override
    public g<UniqueIDEntity>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int d() {
        // This is the same 7 as entityBuilder.a(7, ...) in buildUniqueIDEntity.
        return 7;
    }

    @Override
    public b_2<UniqueIDEntity> e() {
        return __ID_GETTER;
    }

    @Override
    public a_2<UniqueIDEntity> b() {
        return __CURSOR_FACTORY;
    }

    public static final class UniqueIDEntityIdGetter implements b_2<UniqueIDEntity> {
        @Override
        public long a(UniqueIDEntity object) {
            return object.a();
        }
    }

}
