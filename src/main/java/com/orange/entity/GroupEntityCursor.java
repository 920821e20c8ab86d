/*
 * ObjectBox cursor for GroupEntity. put writes two strings, three longs and three boolean flags in
 * one native collect call, then sets the assigned id. It then attaches the box store and applies
 * pending changes of the nodes to-many relation. The getter and the property ids are taken from
 * GroupEntityInfo, and the factory creates cursors per transaction.
 */
package com.orange.entity;

import app.db.entity.GroupEntityInfo;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "GroupEntity".
 *
 * @see GroupEntity
 */
public final class GroupEntityCursor extends Cursor<GroupEntity> {
    public static final GroupEntityInfo.GroupEntityIdGetter idGetter = GroupEntityInfo.__ID_GETTER;

    /**
     * Each constant is the database id of the GroupEntityInfo property named on its right. put
     * pairs values by that property: idProperty carries getIndex, sortProperty carries getTime,
     * and uniqueIdProperty carries getCheck.
     */
    public final static int idProperty = GroupEntityInfo.index.id;
    public final static int uniqueIdProperty = GroupEntityInfo.check_.id;
    public final static int nameProperty = GroupEntityInfo.name.id;
    public final static int urlProperty = GroupEntityInfo.url.id;
    public final static int activeProperty = GroupEntityInfo.auto.id;
    public final static int flagProperty = GroupEntityInfo.sort.id;
    public final static int sortProperty = GroupEntityInfo.addTime.id;
    public final static int extraProperty = GroupEntityInfo.isExpand.id;

    public final void attachBoxStore(GroupEntity object) {
        // Hands the cursor's store to the entity so its to-many relation can reach the database,
        // and put calls this before applying nodes.
        object.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(GroupEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(GroupEntity entity) {
        String name = entity.getName();
        // Null name or url strings get id 0, so those slots are left out of the write.
        int __id3 = name != null ? nameProperty : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? urlProperty : 0;

        // The long slots take time, index and check as 1/0, and the int slots take auto, sort and
        // isExpand as 1/0. The third string, the byte array, the float and the double slots are
        // unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, name, __id4, url,
                0, null,
                0, null,
                sortProperty, entity.getTime(),
                idProperty, entity.getIndex(),
                uniqueIdProperty, entity.getCheck() ? 1 : 0,
                activeProperty, entity.getAuto() ? 1 : 0,
                flagProperty, entity.getSort() ? 1 : 0,
                extraProperty, entity.isExpand() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);

        // Nodes (referenced by "nodes")
        attachBoxStore(entity);
        // Applies pending changes in the nodes list to NodeEntity rows within the same
        // transaction. It runs after setId, so a newly stored group already has the id its nodes
        // link to.
        checkApplyToManyToDb(entity.nodes, NodeEntity.class);

        return __assignedId;
    }

    public static final class GroupEntityCursorFactory implements CursorFactory<GroupEntity> {
        @Override
        public Cursor<GroupEntity> createCursor(Transaction tx,
                                     long cursorHandle,
                                     BoxStore boxStoreForEntities) {
            // Creates a cursor on the given transaction and native handle.
            return new GroupEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public GroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupEntityInfo.__INSTANCE, boxStore);
    }
}
