package com.jaldavex.feature.myteam.ui

import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

class MyTeamHeaderViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: TimerViewStateConverter
)
