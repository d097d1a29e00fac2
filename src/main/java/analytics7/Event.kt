/*
 * Named event with optional string parameters; customerLoggedOut sends one with null params.
 */
package analytics7

data class Event(val name: String, val params: Map<String, String?>? = null)
