package com.orange.entity

/** A stored activation code (the model's unique_id). */
data class CodeEntity(var uniqueId: String? = null, var id: Long = 0)
