package com.orange.entity

import app.db.entity.NodeEntityInfo
import io.objectbox.BoxStore
import io.objectbox.relation.ToOne

/**
 * One proxy node of a group: url is its share link, type its link kind (0 ss, 1 ssr, 2 trojan,
 * 3 vmess, 4 socks5, 5 http, 6 vless), connect marks the current node and speed the last test.
 */
data class NodeEntity(
    var name: String = "",
    var url: String = "",
    var type: Int = 0,
    var id: Long = 0,
    var connect: Boolean = false,
    var speed: String? = null
) {
    @JvmField
    var group: ToOne<GroupEntity> = ToOne(this, NodeEntityInfo.group)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
