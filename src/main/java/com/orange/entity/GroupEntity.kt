/*
 * Describes a group that ObjectBox stores and that is also passed between components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: name, url, id,
 * index, a four-int flag array, then time. The nodes relation and the box store are not parcelled.
 * A group read back from a parcel therefore gets the empty ToMany made by its initializer, not the
 * stored nodes.
 */
package com.orange.entity

import android.os.Parcel
import android.os.Parcelable
import app.db.entity.GroupEntityInfo
import io.objectbox.BoxStore
import io.objectbox.relation.ToMany

/**
 * A group of nodes: a subscription when url is set, a custom group when it is empty. Stored by
 * ObjectBox (GroupEntityInfo, GroupEntityCursor); time is the model's add_time.
 */
data class GroupEntity(
    var name: String = "",
    var url: String = "",
    var id: Long = 0,
    var index: Int = 0,
    var check: Boolean = false,
    var auto: Boolean = false,
    var sort: Boolean = false,
    var time: Long = System.currentTimeMillis(),
    var isExpand: Boolean = false
) : Parcelable {

    /**
     * Made from this instance at construction, so each copy or parcelled group has its own
     * relation, not the one of the group it came from.
     */
    @JvmField
    var nodes: ToMany<NodeEntity> = ToMany(this, GroupEntityInfo.nodes)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /** The form EditActivity reads back with getLongExtra. */
    fun toExtra(): Long = id

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeLong(id)
        dest.writeInt(index)
        // The four booleans go out as one int array of 0 and 1 in the order check, auto, sort,
        // isExpand; for example, check and isExpand set gives [1,0,0,1], read back by index 0 to
        // 3.
        dest.writeIntArray(intArrayOf(if (check) 1 else 0, if (auto) 1 else 0, if (sort) 1 else 0, if (isExpand) 1 else 0))
        dest.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupEntity> {
        override fun createFromParcel(source: Parcel): GroupEntity {
            val name = source.readString()!!
            val url = source.readString()!!
            val id = source.readLong()
            val index = source.readInt()
            val flags = source.createIntArray()!!
            // time is read after the flag array because it was written last; as the eighth
            // constructor argument it comes before isExpand, which takes flags[3].
            return GroupEntity(name, url, id, index, flags[0] == 1, flags[1] == 1, flags[2] == 1, source.readLong(), flags[3] == 1)
        }

        override fun newArray(size: Int): Array<GroupEntity?> = arrayOfNulls(size)
    }
}
