/*
 * Holds the app's object database, with one box each for groups, nodes, connection history, unique
 * IDs and codes, and offers the queries the screens use. init must run before any other member is
 * touched, because every box is a lateinit field. The connected node is the one stored with
 * connect set to true. setCurrentNode clears the old connected node and records the new one in a
 * history capped at 15 entries. getRecentNodes reads that history back, newest first.
 */
package app.db

import android.content.Context
import app.db.entity.ConnectHistoryEntityInfo
import app.db.entity.EntityModels
import app.db.entity.GroupEntityInfo
import app.db.entity.NodeEntityInfo
import com.orange.entity.CodeEntity
import com.orange.entity.ConnectHistoryEntity
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.orange.entity.UniqueIDEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import java.util.UUID

@Suppress("unused")
object EntityStore {
    
    lateinit var boxStore: BoxStore
    
    lateinit var groupBox: Box<GroupEntity>
    
    lateinit var nodeBox: Box<NodeEntity>
    
    lateinit var connectHistoryBox: Box<ConnectHistoryEntity>
    
    lateinit var uniqueIDBox: Box<UniqueIDEntity>
    
    lateinit var activitionBox: Box<CodeEntity>
    
    /**
     * The store is built on the application context rather than on the context passed in, and
     * every box is then taken from that one store.
     */
    fun init(context: Context) {
        boxStore = EntityModels.createStoreBuilder()
            .androidContext(context.applicationContext)
            .build()
        groupBox = boxStore.boxFor(GroupEntity::class.java)
        nodeBox = boxStore.boxFor(NodeEntity::class.java)
        connectHistoryBox = boxStore.boxFor(ConnectHistoryEntity::class.java)
        uniqueIDBox = boxStore.boxFor(UniqueIDEntity::class.java)
        activitionBox = boxStore.boxFor(CodeEntity::class.java)
    }
    
    fun addGroup(group: GroupEntity) {
        groupBox.put(group)
    }
    
    fun addGroups(group: List<GroupEntity>) {
        groupBox.put(group)
    }
    
    fun getGroup(id: Long): GroupEntity? {
        return groupBox[id]
    }

    /**
     * Returns null when no node has that id; NodeAdapter asserts that the result is non-null.
     */
    fun getNodeById(nodeId: Long): NodeEntity? {
        return nodeBox.query().equal(
            NodeEntityInfo.id,
            nodeId
        ).build()
            .findFirst()
    }
    
    fun getSortedGroups(): MutableList<Any> {
        val groups = groupBox.query()
            .order(GroupEntityInfo.index)
            .build()
            .find()

        // Renumbers the indexes to 0..n-1 in sorted order and writes them back, closing gaps:
        // stored indexes 3, 7 and 9 become 0, 1 and 2.
        groups.forEachIndexed { index, groupEntity -> groupEntity.index = index }
        addGroups(groups)
        return groups.toMutableList<Any>()
    }
    
    /**
     * The url test here and the one in getSubGroups are exact opposites, so every group lands in
     * exactly one of the two lists.
     */
    fun getCustomGroups(): MutableList<Any> {
        return groupBox.all.filter {
            it.url == ""
        }.toMutableList<Any>()
    }
    
    fun getSubGroups(): MutableList<Any> {
        return groupBox.all.filter {
            it.url != ""
        }.toMutableList<Any>()
    }
    
    /**
     * "recent" returns NodeEntity items while the other types return GroupEntity items, which is
     * why the result is typed as Any. Any other type string gives an empty list.
     */
    fun getGroupsByType(type: String): List<Any> {
        return when (type) {
            "all" -> getSortedGroups()
            "custom" -> getCustomGroups()
            "sub" -> getSubGroups()
            "recent" -> getRecentNodes()
            else -> mutableListOf()
        }
    }
    
    fun deleteGroup(id: Long) {
        groupBox.remove(id)
    }
    
    /**
     * The old connected node is stored with connect false before node is put. node is stored with
     * whatever connect value it already carries, and if both have the same id the second put wins.
     */
    fun setCurrentNode(node: NodeEntity) {
        getCurrentNode()?.let {
            it.connect = false
            nodeBox.put(it)
        }
        
        nodeBox.put(
            node
        )
        recordConnection(node)
    }
    
    fun getCurrentNode(): NodeEntity? {
        return nodeBox.query().equal(
            NodeEntityInfo.connect,
            true
        ).build().findFirst()
    }
    
    fun getCurrentGroup(): GroupEntity? {
        return getCurrentNode()?.group?.target
    }
    
    /**
     * Dropping the node's old entry first moves it to the newest position instead of adding a
     * duplicate.
     */
    fun recordConnection(node: NodeEntity) {
        removeConnectHistory(node)
        connectHistoryBox.put(
            ConnectHistoryEntity(
                node.id
            )
        )
        val histories = connectHistoryBox.all

        // Only the first entry returned by all is removed, so one call trims 16 entries back to
        // 15.
        if (histories.size > 15) {
            connectHistoryBox.remove(histories[0])
        }
    }
    
    /**
     * Skips nodes deleted after being recorded; newest first (connectHistoryBox.all reversed).
     */
    fun getRecentNodes(): List<NodeEntity> {
        return connectHistoryBox.all.mapNotNull {
            nodeBox.query().equal(
                NodeEntityInfo.id,
                it.nodeId
            ).build().findFirst()
        }.reversed()
    }
    
    /**
     * Removes only the first matching history entry.
     */
    fun removeConnectHistory(node: NodeEntity) {
        connectHistoryBox.query().equal(
            ConnectHistoryEntityInfo.nodeId,
            node.id
        ).build().findFirst()?.let {
            connectHistoryBox.remove(it)
        }
    }
    
    /**
     * Adds a random UUID only when none is stored, so repeated calls keep a single id.
     */
    fun ensureUniqueId() {
        if (getUniqueIds().isEmpty()) {
            uniqueIDBox.put(
                UniqueIDEntity(
                    UUID.randomUUID().toString()
                )
            )
        }
    }
    
    fun getUniqueIds(): List<UniqueIDEntity> {
        return uniqueIDBox.all
    }
    
    fun getActivationCodes(): List<CodeEntity> {
        return activitionBox.all
    }
    
    // Removes each of the given nodes from the store
    fun saveNodes(nodes: List<NodeEntity>) {
        nodes.forEach {
            nodeBox.remove(it)
        }
    }
    
}
