/*
 * Turns a TopPlayer model into the TopPlayerViewState for one card in a ranked list. The card's
 * text, images and flags come straight from the player. The scoreboard, timer and odds views are
 * delegated to the three injected converters. Callers pass a zero-based position, plus the
 * previous odds so that an odds change can be shown.
 */
package com.jaldavex.feature.topplayers.ui

import app.markets.trends.OddsViewStateConverter
import app.scoreboard.DisplayFormat
import app.scoreboard.LiveData
import app.topplayer.TopPlayer
import betting2.ImageSource
import betting2.Visibility
import com.jaldavex.tactics.odds.OddsAlignment
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard3.ScoreboardTimerViewState
import ui.style.BannerStyle
import ui.style.ListDensity

class TopPlayerViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: TimerViewStateConverter,
    private val bettingOddsViewStateConverter: OddsViewStateConverter
) {

    /**
     * pos is zero-based and shown one-based, so pos 0 renders as "#1". The caller's isDisabled and
     * isSelected are OR-ed with the player's own flags, so a caller can only switch these on and
     * never off.
     */
    fun toViewState(
        topPlayer: TopPlayer,
        previousOdd: Double?,
        pos: Int,
        isDisabled: Boolean = false,
        isSelected: Boolean = false,
        isSmall: Boolean = false
    ): TopPlayerViewState {
        // The card's lightning highlight, for the player statuses that get it.
        val withLightning = HIGHLIGHTED_STATUS.contains(topPlayer.status)
        // Suspension is always false here, both on the card and on the odds view, whatever state
        // the player is in.
        return TopPlayerViewState(
            selectionId = topPlayer.selectionId,
            eventId = topPlayer.eventId,
            positionViewState = Visibility.Visible("#${pos + 1}"),
            firstName = topPlayer.playerFirstname,
            lastName = topPlayer.playerLastname,
            backgroundImageState = ImageSource.UrlImage(topPlayer.backgroundUrl),
            jerseyImageState = ImageSource.UrlImage(topPlayer.jerseyUrl),
            overlayImageState = ImageSource.UrlImage(topPlayer.overlayUrl),
            scoreboardViewState = scoreboardViewStateConverter.createScoreboardState(
                scoreboard = topPlayer.scoreboard,
                style = BannerStyle.Compact,
                isSimplified = false
            ),
            withLightning = withLightning,
            timerViewState = when (val data = topPlayer.scoreboard.data) {
                is LiveData.Available -> timerViewStateConverter.toTimerViewState(
                    scoreboardTimer = data.timer.copy(withSeconds = false),
                    timerType = DisplayFormat.Short,
                    timerStyle = ListDensity.Compact
                )
                is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
            },
            oddsViewState = Visibility.Visible(
                bettingOddsViewStateConverter.createOddsViewState(
                    odds = topPlayer.odds,
                    previousOdds = previousOdd,
                    name = topPlayer.marketName,
                    isDisabled = isDisabled || topPlayer.isDisabled,
                    isSuspended = false,
                    position = OddsAlignment.CENTER,
                    isSelected = isSelected || topPlayer.isSelected
                )
            ),
            isSuspended = false,
            specs = if (isSmall) TopPlayerSpecs.Small else TopPlayerSpecs.Default
        )
    }

    private companion object {

        // Player statuses that get the lightning highlight
        private val HIGHLIGHTED_STATUS = listOf(2, 4)
    }
}
