/*
 * ObjectBox cursor for ConnectHistoryEntity. put writes a single long value, the node id, through
 * the four-long native collect call and then copies the assigned id back onto the entity. The
 * factory creates cursors for a given transaction and handle, and the getter and property id are
 * read from ConnectHistoryEntityInfo.
 */
package com.orange.entity;

import app.db.entity.ConnectHistoryEntityInfo;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "ConnectHistoryEntity".
 *
 * @see ConnectHistoryEntity
 */
public final class ConnectHistoryEntityCursor extends Cursor<ConnectHistoryEntity> {

    @Override
    public final long getId(ConnectHistoryEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ConnectHistoryEntity entity) {
        // Of the four long slots, only the first is used, filled with getNodeId under the nodeId
        // property. The other three pass id 0 and are skipped, and flag 3 sends the whole object
        // in this one call.
        long __assignedId = collect004000(cursor, entity.getId(), 3, idProperty,
                entity.getNodeId(), 0, 0, 0, 0, 0, 0);
        // A new entity picks up its assigned id here, so storing it again updates the same row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class ConnectHistoryEntityCursorFactory implements CursorFactory<ConnectHistoryEntity> {
        @Override
        public Cursor<ConnectHistoryEntity> createCursor(Transaction tx,
                                              long cursorHandle,
                                              BoxStore boxStoreForEntities) {
            return new ConnectHistoryEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public static final ConnectHistoryEntityInfo.ConnectHistoryEntityIdGetter idGetter = ConnectHistoryEntityInfo.__ID_GETTER;

    /**
     * Holds the id of the nodeId property, not of the entity id.
     */
    public final static int idProperty = ConnectHistoryEntityInfo.nodeId.id;

    public ConnectHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConnectHistoryEntityInfo.__INSTANCE, boxStore);
    }
}
