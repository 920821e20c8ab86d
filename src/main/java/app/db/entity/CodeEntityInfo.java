package app.db.entity;

import c.a.c_2;
import c.a.g;
import c.a.j.a_2;
import c.a.j.b_2;

import com.orange.entity.CodeEntity;
import com.orange.entity.CodeEntityCursor;

/**
 * The numbers here must stay in step with buildCodeEntity in EntityModels.
 */
public final class CodeEntityInfo implements c_2<CodeEntity> {

    public final static Class<CodeEntity> entityClass = CodeEntity.class;

    public final static a_2<CodeEntity> __CURSOR_FACTORY = new CodeEntityCursor.Factory();

    public static final CodeEntityIdGetter __ID_GETTER = new CodeEntityIdGetter();

    /**
     * Static fields initialise in textual order. Declaring __INSTANCE below the properties that
     * take it would pass them null.
     */
    public final static CodeEntityInfo __INSTANCE = new CodeEntityInfo();

    /**
     * The second argument is the position in __ALL_PROPERTIES. The third is the number the same
     * property gets in buildCodeEntity.
     */
    public final static g<CodeEntity> id = new g<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g<CodeEntity> uniqueId = new g<>(__INSTANCE, 1, 2, String.class, "unique_id");

    @SuppressWarnings("unchecked")
    public final static g<CodeEntity>[] __ALL_PROPERTIES = new g[]{
            id,
            uniqueId
    };

    @Override
    public Class<CodeEntity> g() {
        return entityClass;
    }

    @Override
    public String c() {
        return "CodeEntity";
    }

    @Override
    public String a() {
        return "CodeEntity";
    }

    @Override
    public g<CodeEntity>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int d() {
        // This is the same 8 as entityBuilder.a(8, ...) in buildCodeEntity.
        return 8;
    }

    @Override
    public b_2<CodeEntity> e() {
        return __ID_GETTER;
    }

    @Override
    public a_2<CodeEntity> b() {
        return __CURSOR_FACTORY;
    }

    public static final class CodeEntityIdGetter implements b_2<CodeEntity> {
        @Override
        public long a(CodeEntity object) {
            return object.a();
        }
    }

}
