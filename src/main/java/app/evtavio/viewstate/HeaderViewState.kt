package app.evtavio.viewstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens
import com.jaldavex.tactics.tags.TagViewState

/**
 * The header of a bet in My Bets: its title, the status icon of each selection, the expanded
 * flag, and on the right either the share actions (a bet still running) or the result tag.
 */
data class HeaderViewState(
    val title: String = "",
    val statuses: List<SelectionStatus> = emptyList(),
    val isExpanded: Boolean = false,
    val showActions: Boolean = false,
    val hasMenu: Boolean = false,
    val tag: HeaderTagViewState = HeaderTagViewState(),
) {
    @Composable
    fun backgroundColor(): Color = ColorTokens.themeColor216(MaterialTheme.colors)

    @Composable
    fun titleColor(): Color = ColorTokens.themeColor121(MaterialTheme.colors)
}

/**
 * The result tag of a settled bet; hidden while the bet runs.
 */
data class HeaderTagViewState(
    val isVisible: Boolean = false,
    val viewState: TagViewState = TagViewState(),
)
