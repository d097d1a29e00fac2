package com.jaldavex.offer.match.ui

import analytics10.MatchPageAction
import analytics10.MatchPageActionEvent
import app.extensions.isTrue
import app.matchheader.MatchHeaderDomain
import app.scoreboard.MatchScore

/**
 * A null header, a missing score or a score other than Sets gives null, which is not true.
 */
val MatchHeaderDomain?.hasFlag
    get() = (this?.scoreboard?.data?.score as? MatchScore.PeriodScore.Sets)?.restricted.isTrue

fun MatchHeaderDomain.toMatchPageModel(matchPageAction: MatchPageAction): MatchPageActionEvent =
    MatchPageActionEvent(
        action = matchPageAction,
        isLive = isLive,
        sportId = sportId,
        competitionId = competitionId,
        eventId = eventId,
    )
