package app.event

import com.orange.event.NodeCheckEvent

/** Posted when a node was tapped in a group's list. */
class NodeSelectedEvent : NodeCheckEvent()
