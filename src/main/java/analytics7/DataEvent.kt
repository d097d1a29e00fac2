/*
 * Named payload of any type, possibly null, sent on the dispatcher's data-event stream.
 */
package analytics7

data class DataEvent(val name: String, val data: Any?)
