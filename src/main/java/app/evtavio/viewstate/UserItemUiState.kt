/*
 * Tracks whether a user item is expanded; items start collapsed.
 */
package app.evtavio.viewstate

data class UserItemUiState(
    val isExpanded: Boolean = false,
)
