package com.orange.entity;

import app.db.entity.UniqueIDEntityInfo;

import c.a.j.a_2;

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
    public final long a(UniqueIDEntity entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(UniqueIDEntity entity) {
        String unique_id = entity.getUniqueId();
        // A null uniqueId gives property id 0, so nothing is written for it.
        int __id1 = unique_id != null ? uniqueIdProperty : 0;

        // Only one string slot is filled. The remaining slots pass property id 0 with empty
        // values.
        long __assignedId = collect313311(f, entity.getId(), 3, __id1, unique_id, 0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Writes back the id the store assigned, keeping the object tied to its row for later
        // puts.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class UniqueIDEntityCursorFactory implements a_2<UniqueIDEntity> {
        @Override
        public Cursor<UniqueIDEntity> a(Transaction tx,
                                        long cursorHandle,
                                        BoxStore boxStoreForEntities) {
            return new UniqueIDEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final UniqueIDEntityInfo.UniqueIDEntityIdGetter idGetter = UniqueIDEntityInfo.idGetter;

    /**
     * The native id of the uniqueId property, fixed when the class loads.
     */
    public final static int uniqueIdProperty = UniqueIDEntityInfo.uniqueIdProperty.e;

    public UniqueIDEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UniqueIDEntityInfo.INSTANCE, boxStore);
    }
}
