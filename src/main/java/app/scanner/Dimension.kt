package app.scanner

/** A preview or viewfinder size in pixels. */
data class Dimension(val width: Int, val height: Int)
