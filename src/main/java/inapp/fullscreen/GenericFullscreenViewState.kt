/*
 * Immutable state for the generic fullscreen message screen; defaults give empty labels, hidden
 * optional elements, no loading and a zero expiration timestamp.
 */
package inapp.fullscreen

data class GenericFullscreenViewState(
    val titleAmount: String = "",
    val actionTitle: String = "",
    val subActionTitle: String = "",
    val ctaActionTitle: String = "",
    val isCtaOptOutVisible: Boolean = false,
    val expirationDateLocalMs: Long = 0,
    val isSubActionVisible: Boolean = false,
    val hasDradalorDisclaimer: Boolean = false,
    val isLoading: Boolean = false
)
