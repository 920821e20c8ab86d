package com.orange.entity;

import app.db.entity.CodeEntityInfo;

import c.a.j.a_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "CodeEntity".
 *
 * @see CodeEntity
 */
public final class CodeEntityCursor extends Cursor<CodeEntity> {

    @Override
    public final long a(CodeEntity entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(CodeEntity entity) {
        String unique_id = entity.getUniqueId();
        // A null uniqueId passes property id 0, so that string slot is not written.
        int __id1 = unique_id != null ? uniqueIdProperty : 0;

        // Only the first string slot carries data. Every unused slot gets property id 0 and an
        // empty value.
        long __assignedId = collect313311(f, entity.getId(), 3, __id1, unique_id, 0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // The id returned by the store is written back, so the entity object matches its stored
        // row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class CodeEntityCursorFactory implements a_2<CodeEntity> {
        @Override
        public Cursor<CodeEntity> a(Transaction tx,
                                    long cursorHandle,
                                    BoxStore boxStoreForEntities) {
            return new CodeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final CodeEntityInfo.CodeEntityIdGetter idGetter = CodeEntityInfo.idGetter;

    /**
     * The native property id, read once when the class loads.
     */
    public final static int uniqueIdProperty = CodeEntityInfo.uniqueIdProperty.e;

    public CodeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CodeEntityInfo.INSTANCE, boxStore);
    }
}
