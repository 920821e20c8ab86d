package com.orange.entity;

import app.db.entity.NodeEntityInfo;

import c.a.j.a_2;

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
    public static final NodeEntityInfo.NodeEntityIdGetter idGetter = NodeEntityInfo.sortGetter;

    /**
     * Constant names differ from the info properties they read. For example, nameProperty holds
     * the groupId property's id.
     */
    public final static int idProperty = NodeEntityInfo.connectProperty.e;
    public final static int uniqueIdProperty = NodeEntityInfo.nameProperty.e;
    public final static int urlProperty = NodeEntityInfo.urlProperty.e;
    public final static int groupIdProperty = NodeEntityInfo.typeProperty.e;
    public final static int speedProperty = NodeEntityInfo.speedProperty.e;
    public final static int nameProperty = NodeEntityInfo.groupIdProperty.e;

    public final void attachBoxStore(NodeEntity object) {
        object.__boxStore = g;
    }

    @Override
    public final long a(NodeEntity entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(NodeEntity entity) {
        // Group to-one (by group)
        ToOne<GroupEntity> group = entity.group;
        // The target is handled only when group is non-null and l() returns true.
        if (group != null && group.l()) {
            Cursor<GroupEntity> targetCursor = a(GroupEntity.class);
            // finally closes the target cursor even if handling the group throws.
            try {
                group.a(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        // Null strings get property id 0, so those slots are not written.
        int __id2 = name != null ? uniqueIdProperty : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? urlProperty : 0;
        String speed = entity.getSpeed();
        int __id5 = speed != null ? speedProperty : 0;

        // isConnected is stored as 1 or 0. The group reference goes under nameProperty, which is
        // the groupId property.
        long __assignedId = collect313311(f, entity.getId(), 3, __id2, name, __id3, url,
                __id5, speed,
                0, null,
                nameProperty, entity.group.j(),
                groupIdProperty, entity.getType(),
                idProperty, entity.isConnected() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        // Attached after setId, so the stored entity carries both its id and this cursor's store.
        attachBoxStore(entity);

        return __assignedId;
    }

    public static final class NodeEntityCursorFactory implements a_2<NodeEntity> {
        @Override
        public Cursor<NodeEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NodeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public NodeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NodeEntityInfo.INSTANCE, boxStore);
    }
}
