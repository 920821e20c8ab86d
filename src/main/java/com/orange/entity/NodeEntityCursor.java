/*
 * ObjectBox cursor for NodeEntity. put first stores an unsaved group target through a GroupEntity
 * cursor on the same transaction. It then writes three strings and three longs, including the
 * group's target id, in one native call. Finally it sets the assigned id and attaches the box
 * store. The getter and the property ids come from NodeEntityInfo.
 */
package com.orange.entity;

import app.db.entity.NodeEntityInfo;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "NodeEntity".
 *
 * @see NodeEntity
 */
public final class NodeEntityCursor extends Cursor<NodeEntity> {
    public static final NodeEntityInfo.NodeEntityIdGetter idGetter = NodeEntityInfo.__ID_GETTER;

    /**
     * Each constant holds the id of the NodeEntityInfo property on its right. In put, nameProperty
     * carries the group target id, groupIdProperty carries getType, and idProperty carries connect
     * as 1/0.
     */
    public final static int idProperty = NodeEntityInfo.connect.id;
    public final static int uniqueIdProperty = NodeEntityInfo.name.id;
    public final static int urlProperty = NodeEntityInfo.url.id;
    public final static int groupIdProperty = NodeEntityInfo.type.id;
    public final static int speedProperty = NodeEntityInfo.speed.id;
    public final static int nameProperty = NodeEntityInfo.groupId.id;

    public final void attachBoxStore(NodeEntity object) {
        // Gives the entity access to the store so its group relation can be resolved later.
        object.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(NodeEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(NodeEntity entity) {
        // Group to-one (by group)
        ToOne<GroupEntity> group = entity.group;
        // Only a target that still needs storing, such as a new GroupEntity, is put. The cursor
        // opened for it shares this transaction and is closed in finally even if the put throws.
        if (group != null && group.internalRequiresPutTarget()) {
            Cursor<GroupEntity> targetCursor = getRelationTargetCursor(GroupEntity.class);
            try {
                group.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        int __id2 = name != null ? uniqueIdProperty : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? urlProperty : 0;
        String speed = entity.getSpeed();
        int __id5 = speed != null ? speedProperty : 0;

        // This comes after the target is stored, so getTargetId returns the group's assigned id.
        // The long slots take that id, getType, and connect as 1/0, the strings take name, url and
        // speed with id 0 for nulls, and every int, float and double slot is unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, __id3, url,
                __id5, speed,
                0, null,
                nameProperty, entity.group.getTargetId(),
                groupIdProperty, entity.getType(),
                idProperty, entity.getConnect() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Setting the returned id keeps the entity linked to its row for later updates.
        entity.setId(__assignedId);

        attachBoxStore(entity);

        return __assignedId;
    }

    public static final class NodeEntityCursorFactory implements CursorFactory<NodeEntity> {
        @Override
        public Cursor<NodeEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Builds a cursor on the supplied transaction and native cursor handle.
            return new NodeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public NodeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NodeEntityInfo.__INSTANCE, boxStore);
    }
}
