package app.betfooter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

/**
 * The footer line of a bet in My Bets: the bet's reference and date, and whether the item can be
 * expanded (read-only items cannot) and starts expanded.
 */
data class BetFooterViewState(
    val isExpandEnabled: Boolean = true,
    val isExpanded: Boolean = false,
    val description: String = "",
) {
    @Composable
    fun backgroundColor(): Color = ColorTokens.themeColor216(MaterialTheme.colors)

    @Composable
    fun textColor(): Color = ColorTokens.themeColor121(MaterialTheme.colors)
}
