/*
 * Immutable screen state, with empty or zero defaults for every field.
 */
package elrarex.ui

data class ElraRexFullscreenViewState(
    val titleAmount: Int = 0,
    val subtitle: String = "",
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false,
)
