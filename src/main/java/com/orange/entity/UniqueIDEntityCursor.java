/*
 * ObjectBox cursor for UniqueIDEntity. put passes the entity's id and its uniqueId string to the
 * native collect call in one chunk, then writes the assigned id back. A nested factory makes
 * cursors for a given transaction and handle, and the id getter and property id come from
 * UniqueIDEntityInfo.
 */
package com.orange.entity;

import app.db.entity.UniqueIDEntityInfo;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "UniqueIDEntity".
 *
 * @see UniqueIDEntity
 */
public final class UniqueIDEntityCursor extends Cursor<UniqueIDEntity> {

    @Override
    public final long getId(UniqueIDEntity entity) {
        // Delegates to the static id getter defined by UniqueIDEntityInfo.
        return idGetter.getId(entity);
    }

    @Override
    public final long put(UniqueIDEntity entity) {
        String unique_id = entity.getUniqueId();
        // Property id 0 for a null uniqueId tells the native call to skip the string instead of
        // storing it.
        int __id1 = unique_id != null ? uniqueIdProperty : 0;

        // Flag 3 sends the object complete in this one call, and all slots besides the first
        // string carry id 0 and are ignored.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, unique_id, 0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // After this, an entity that had id 0 holds its new id, so putting it again updates rather
        // than duplicates the row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class UniqueIDEntityCursorFactory implements CursorFactory<UniqueIDEntity> {
        @Override
        public Cursor<UniqueIDEntity> createCursor(Transaction tx,
                                        long cursorHandle,
                                        BoxStore boxStoreForEntities) {
            // The returned cursor works within the caller's transaction, using the native handle
            // it was given.
            return new UniqueIDEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final UniqueIDEntityInfo.UniqueIDEntityIdGetter idGetter = UniqueIDEntityInfo.__ID_GETTER;

    public final static int uniqueIdProperty = UniqueIDEntityInfo.uniqueId.id;

    public UniqueIDEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UniqueIDEntityInfo.__INSTANCE, boxStore);
    }
}
