/*
 * Screen state; the defaults describe an idle, blank screen with no visible link.
 */
package app.ui.state

data class ServerStateViewState(
    val isLoading: Boolean = false,
    val title: String = "",
    val text: String = "",
    val urlTitle: String = "",
    val urlVisible: Boolean = false
)
