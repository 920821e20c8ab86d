package com.orange.entity;

import app.db.entity.GroupEntityInfo;

import c.a.j.a_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "GroupEntity".
 *
 * @see GroupEntity
 */
public final class GroupEntityCursor extends Cursor<GroupEntity> {
    public static final GroupEntityInfo.GroupEntityIdGetter idGetter = GroupEntityInfo.sortGetter;

    /**
     * Each constant holds the id of the info property named on its right. b() stores values by
     * constant name, so the two must be read together.
     */
    public final static int idProperty = GroupEntityInfo.indexProperty.e;
    public final static int uniqueIdProperty = GroupEntityInfo.checkProperty.e;
    public final static int nameProperty = GroupEntityInfo.nameProperty.e;
    public final static int urlProperty = GroupEntityInfo.urlProperty.e;
    public final static int activeProperty = GroupEntityInfo.autoProperty.e;
    public final static int flagProperty = GroupEntityInfo.sortProperty.e;
    public final static int sortProperty = GroupEntityInfo.addTimeProperty.e;
    public final static int extraProperty = GroupEntityInfo.isExpandProperty.e;

    public final void attachBoxStore(GroupEntity object) {
        object.__boxStore = g;
    }

    @Override
    public final long a(GroupEntity entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(GroupEntity entity) {
        String name = entity.getName();
        // Null strings pass property id 0, so they are skipped and not written.
        int __id3 = name != null ? nameProperty : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? urlProperty : 0;

        // Booleans go into long slots as 1 or 0. The float and double slots are unused and get id
        // 0.
        long __assignedId = collect313311(f, entity.getId(), 3, __id3, name, __id4, url,
                0, null,
                0, null,
                sortProperty, entity.getSort(),
                idProperty, entity.getIndex(),
                uniqueIdProperty, entity.isCheck() ? 1 : 0,
                activeProperty, entity.isActive() ? 1 : 0,
                flagProperty, entity.isFlag() ? 1 : 0,
                extraProperty, entity.isExtra() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        // The assigned id must be on the entity before the nodes relation below is handled.
        entity.setId(__assignedId);

        // Nodes (referenced by "nodes")
        attachBoxStore(entity);
        a(entity.nodes, NodeEntity.class);

        return __assignedId;
    }

    public static final class GroupEntityCursorFactory implements a_2<GroupEntity> {
        @Override
        public Cursor<GroupEntity> a(Transaction tx,
                                     long cursorHandle,
                                     BoxStore boxStoreForEntities) {
            return new GroupEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public GroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupEntityInfo.INSTANCE, boxStore);
    }
}
