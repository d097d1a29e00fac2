/*
 * Holds a screen name and optional untyped extra parameters for opening a screen.
 */
package app.navigation2

data class OpenScreenData(
    val screenName: String,
    val extraParams: Map<*, *>?,
)
