package app.core.event

import com.orange.event.UpdateEvent

/** Posted after a group was edited or deleted. */
class GroupChangedEvent : UpdateEvent()
