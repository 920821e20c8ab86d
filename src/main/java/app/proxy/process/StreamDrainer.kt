/*
 * Reads an input stream line by line on whatever thread invokes it and discards every line.
 * Because it is a function type, an instance can be passed straight to thread.
 */
package app.proxy.process

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class StreamDrainer(private val stream: InputStream) : () -> Unit {
    override fun invoke() {
        consumeLines()
    }

    private fun consumeLines() {
        // Read errors are ignored.
        try {
            InputStreamReader(stream, Charsets.UTF_8).useLines { lines ->
                lines.forEach {
                    /* no-op; consume and drop */
                }
            }
        } catch (e: IOException) {
        }
    }
}
