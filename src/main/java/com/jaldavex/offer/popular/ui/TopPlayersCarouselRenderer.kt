/*
 * Draws the my-team card of the top players carousel, sized from the first player's specs and
 * clipped with Radius400 corners. Clicking it sends ClickOnMyTeam with the player id. The card
 * requires myTeamViewState to be CardState.Available; any other state makes the cast throw.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.odds.OddsAction
import app.text.style.Radius
import offer.popular.myteam.CardState
import offer.popular.myteam.MyTeamOnTopPlayers
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import ui.shape.ScoreboardThemeColors.roundedShape

internal class TopPlayersCarouselRenderer(
    private val item: OddsAction.TopPlayers,
    private val onAction: (PopularAction) -> Unit
) {

    @Composable
    fun renderPlayerItem(lazyItemScope: LazyItemScope) {
        // viewStates must be non-empty and its first entry must be a TopPlayerViewState, or
        // first() or the cast throws. Its specs set the card's width and height.
        val myTeamItemViewState = item.viewStates.first() as TopPlayerViewState
        val modifier = Modifier
            .width(myTeamItemViewState.specs.width)
            .height(myTeamItemViewState.specs.height)
            .clip(roundedShape(Radius.Radius400.value))

        (item.myTeamViewState as CardState.Available).let { cardState ->
            MyTeamOnTopPlayers(
                viewState = cardState,
                onClick = { playerId -> onAction(ClickOnMyTeam(playerId)) },
                modifier = modifier
            )
        }
    }
}
