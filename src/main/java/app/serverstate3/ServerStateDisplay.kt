/*
 * Localized blocking-message fields, any of which may be absent.
 */
package app.serverstate3

data class ServerStateDisplay(
    val text: String?,
    val title: String?,
    val url: String?,
    val urlTitle: String?,
)
