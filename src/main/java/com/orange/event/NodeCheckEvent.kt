package com.orange.event

/** Posted when another node became the current one. */
open class NodeCheckEvent
