/*
 * Holds the immutable display state of one card in a single-bet slip. It combines event, selection
 * and market text with an odds tag, stake field, message banner, icon flags and suggested bets.
 * GalsaVexSingleViewState holds a list of these cards.
 */
package com.jaldavex.feature.galsavex.ui.single

import app.jalvedor.ui.BannerAlignment
import app.jalvedor.ui.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.odds.BettingTagViewState
import icons.IconResources

/**
 * Every field has a default, so GalsaVexSingleCardViewState() is a blank card. Winnings is the
 * only nullable field and defaults to null. displaySuggestedBets is set separately from
 * suggestedBetsViewState.
 */
data class GalsaVexSingleCardViewState(
    val id: String = "",
    val icon: Int = IconResources.defaultIcon,
    val eventName: String = "",
    val selectionName: String = "",
    val marketName: String = "",
    val bettingTagViewState: BettingTagViewState = BettingTagViewState(),
    val stakeState: StakeFieldViewState = StakeFieldViewState(),
    val winnings: String? = null,
    val cardMessageViewState: CardMessageViewState = CardMessageViewState(),
    val cardMessagePosition: BannerAlignment = BannerAlignment.NONE,
    val displayLiveIcon: Boolean = false,
    val displayMissionIcon: Boolean = false,
    val displaySuggestedBets: Boolean = false,
    val suggestedBetsViewState: List<GalsaVexSuggestedBetViewState> = emptyList(),
    val displayVirtualSportIcon: Boolean = false,
)
