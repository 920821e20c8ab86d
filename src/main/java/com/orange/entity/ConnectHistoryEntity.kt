package com.orange.entity

/** One entry of the recent-connections history (the model's node_id). */
data class ConnectHistoryEntity(var nodeId: Long = 0, var id: Long = 0)
