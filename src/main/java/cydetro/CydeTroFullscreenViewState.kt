/*
 * Texts and loading flag the fullscreen view renders; defaults are empty or false.
 */
package cydetro

data class CydeTroFullscreenViewState(
    val title1: String = "",
    val days: String = "",
    val title2: String = "",
    val subtitle: String = "",
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false,
)
