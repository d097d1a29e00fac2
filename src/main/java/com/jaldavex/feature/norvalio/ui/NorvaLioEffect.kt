package com.jaldavex.feature.norvalio.ui

/**
 * One-off effects of the challenge rules sheet, handled by the screen that hosts it.
 */
sealed interface NorvaLioEffect {
    data class OpenUrl(val url: String) : NorvaLioEffect

    data object Dismiss : NorvaLioEffect
}
