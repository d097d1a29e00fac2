/*
 * Turns a player of the team screen into the small top-player card state, wrapping its background
 * and jersey addresses as URL image sources.
 */
package com.jaldavex.feature.myteam.ui

import betting2.ImageSource
import com.jaldavex.feature.topplayers.ui.TopPlayerSpecs
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

/**
 * The two converters are only held by the class; convert builds its whole result from the player
 * it is given.
 */
class MyTeamHeaderViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: TimerViewStateConverter
) {
    /** A player as a card of the screen's grid: names, background and jersey, no odds. */
    fun convert(player: PlayerUi): TopPlayerViewState = TopPlayerViewState(
        playerId = player.id,
        firstName = player.firstName,
        lastName = player.lastName,
        backgroundImageState = ImageSource.UrlImage(player.backgroundUrl),
        jerseyImageState = ImageSource.UrlImage(player.jerseyUrl),
        specs = TopPlayerSpecs.Small,
    )
}
