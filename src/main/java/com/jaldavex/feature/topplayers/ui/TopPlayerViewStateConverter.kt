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
     * Builds the card state for one ranked player. pos is zero-based and shown one-based, so pos 0
     * renders as "#1".
     */
    fun toViewState(
        topPlayer: TopPlayer,
        previousOdd: Double?,
        pos: Int,
        isDisabled: Boolean = false,
        isSelected: Boolean = false,
        isSmall: Boolean = false
    ): TopPlayerViewState {
        // Computed once so the card and its odds button always share the same lightning highlight.
        val withLightning = HIGHLIGHTED_STATUS.contains(topPlayer.status)
        return TopPlayerViewState(
            selectionId = topPlayer.selectionId,
            eventId = topPlayer.eventId,
            pos = Visibility.of("#${pos + 1}"),
            playerFirstName = topPlayer.playerFirstname,
            playerLastName = topPlayer.playerLastname,
            backgroundUrl = ImageSource.Url(topPlayer.backgroundUrl),
            jerseyUrl = ImageSource.Url(topPlayer.jerseyUrl),
            overlayUrl = ImageSource.Url(topPlayer.overlayUrl),
            scoreBoard = scoreboardViewStateConverter.createScoreboardState(
                scoreboard = topPlayer.scoreboard,
                bannerStyle = BannerStyle.Compact,
                canUseAnimatedLogos = false
            ),
            withLightning = withLightning,
            status = when (val data = topPlayer.scoreboard.data) {
                is LiveData.Available -> timerViewStateConverter.toTimerViewState(
                    timer = data.timer.copy(withSeconds = false),
                    displayFormat = DisplayFormat.Short,
                    style = ListDensity.Compact
                )
                is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
            },
            oddsViewState = Visibility.of(
                bettingOddsViewStateConverter.createOddsViewState(
                    odd = topPlayer.odds,
                    previousOdd = previousOdd,
                    marketName = topPlayer.marketName,
                    isForceDisabled = isDisabled || topPlayer.isDisabled,
                    withLightning = withLightning,
                    alignment = OddsAlignment.CENTER,
                    isForceSelected = isSelected || topPlayer.isSelected
                )
            ),
            suspended = pos == 0,
            specs = if (isSmall) TopPlayerSpecs.Small else TopPlayerSpecs.Default
        )
    }

    private companion object {

        // Player statuses that get the lightning highlight
        private val HIGHLIGHTED_STATUS = listOf(2, 4)
    }
}
