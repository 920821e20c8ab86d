package com.orange.event

/** Posted when groups or nodes changed in the store: the lists reload. */
open class UpdateEvent
