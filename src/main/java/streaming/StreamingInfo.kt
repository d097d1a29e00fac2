/*
 * Records which event's stream can play; the defaults mean no stream.
 */
package streaming

data class StreamingInfo(val playableStreamEventId: Long? = null, val canPlayStream: Boolean = false)
