package com.orange.event

/** Posted after groups were added or copied. */
class RefreshGroupEvent : UpdateEvent()
