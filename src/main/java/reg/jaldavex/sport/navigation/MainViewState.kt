package reg.jaldavex.sport.navigation

import com.jaldavex.compose.common.FullScreenAnimationViewState

/**
 * By default the background, bottom bar, header, bet slip and status bar padding are shown, and the
 * banner is hidden.
 */
data class MainViewState(
    val displayBackgroundPattern: Boolean = true,
    val displayBanner: Boolean = false,
    val displayBottomBar: Boolean = true,
    val displayHeader: Boolean = true,
    val withStatusBarPadding: Boolean = true,
    val isNotFullScreenPage: Boolean = true,
    val displayGalsaVex: Boolean = true,
    val fullScreenAnimationViewState: FullScreenAnimationViewState = FullScreenAnimationViewState(),
)
