/*
 * Describes the market section of a bet item in two forms: one selection with market and selection
 * labels plus a result status, or a combined form holding a list of selections. Text and
 * background colors come from theme tokens that are read from the current material theme, so they
 * can only be resolved during composition.
 */
package app.evtavio.viewstate

import androidx.annotation.DrawableRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.layout.OddsTagViewState
import app.text.style.ColorTokens

sealed class MarketViewState {
    /**
     * A default-built instance has sportIcon 0 rather than a drawable, empty labels and the NotSet
     * status.
     */
    data class EvtaVioViewState(
        val odds: OddsTagViewState = OddsTagViewState(),
        val missionIconVisible: Boolean = false,
        val isSingleBet: Boolean = false,
        @DrawableRes val sportIcon: Int = 0,
        val marketLabel: String = "",
        val selectionLabel: String = "",
        val betStatus: BetStatus = BetStatus.NotSet,
        val displayVirtualSportIcon: Boolean = false,
    ) : MarketViewState() {
        /**
         * Each of the four statuses maps to its own theme token. The when has no else branch, so
         * adding a BetStatus value will not compile until a branch is added here.
         */
        @Composable
        fun getSelectionLabelColor() = when (betStatus) {
            BetStatus.NotSet -> ColorTokens.themeColor121(MaterialTheme.colors)
            BetStatus.Won -> ColorTokens.themeColor111(MaterialTheme.colors)
            BetStatus.Lost -> ColorTokens.themeColor102(MaterialTheme.colors)
            BetStatus.Other -> ColorTokens.themeColor176(MaterialTheme.colors)
        }
    }

    /**
     * Unlike EvtaVioViewState, no field has a default, so every value must be passed.
     */
    data class PellaDexViewState(
        val odds: OddsTagViewState,
        val missionIconVisible: Boolean,
        val isSingleBet: Boolean,
        @DrawableRes val sportIcon: Int,
        val comboSelections: List<PellaDexSelectionViewState>,
    ) : MarketViewState()

    /**
     * Only EvtaVioViewState carries this status; PellaDexViewState has no status field.
     */
    enum class BetStatus {
        NotSet,
        Won,
        Lost,
        Other,
    }

    // The color tokens are resolved from the current material theme value.
    @Composable
    fun getBackgroundColor() = ColorTokens.themeColor216(MaterialTheme.colors)

    /**
     * Uses the same token as the NotSet selection label, so market labels match unsettled
     * selection labels.
     */
    @Composable
    fun getMarketLabelColor() = ColorTokens.themeColor121(MaterialTheme.colors)
}
