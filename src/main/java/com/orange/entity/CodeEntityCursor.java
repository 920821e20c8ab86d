/*
 * ObjectBox cursor that writes CodeEntity objects. put sends the entity's id and its one string
 * value to the native collect call, then stores the id the database assigned back on the entity.
 * The nested factory builds a cursor bound to a given transaction and native handle. The id getter
 * and the property id come from CodeEntityInfo.
 */
package com.orange.entity;

import app.db.entity.CodeEntityInfo;

import io.objectbox.internal.CursorFactory;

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
    public final long getId(CodeEntity entity) {
        // Reads the id through the shared static getter from CodeEntityInfo.
        return idGetter.getId(entity);
    }

    @Override
    public final long put(CodeEntity entity) {
        String unique_id = entity.getUniqueId();
        // A null uniqueId gets property id 0, which makes the native call skip that slot rather
        // than store a value.
        int __id1 = unique_id != null ? uniqueIdProperty : 0;

        // Flag 3 marks this single call as both the first and the complete chunk of the object,
        // and every slot other than the first string is passed with id 0 and so goes unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, unique_id, 0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Writing the assigned id back gives a new entity (id 0) its real id, so a later put
        // updates the row instead of inserting again.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class CodeEntityCursorFactory implements CursorFactory<CodeEntity> {
        @Override
        public Cursor<CodeEntity> createCursor(Transaction tx,
                                    long cursorHandle,
                                    BoxStore boxStoreForEntities) {
            // Binds the new cursor to the caller's transaction and native cursor handle.
            return new CodeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final CodeEntityInfo.CodeEntityIdGetter idGetter = CodeEntityInfo.__ID_GETTER;

    public final static int uniqueIdProperty = CodeEntityInfo.uniqueId.id;

    public CodeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CodeEntityInfo.__INSTANCE, boxStore);
    }
}
