package com.orange.entity

/** The device id the proxy core is given as its key (the model's unique_id). */
data class UniqueIDEntity(var uniqueId: String? = null, var id: Long = 0)
