package com.jaldavex.offer.match.ui

import analytics10.MatchPageAction
import analytics10.MatchPageActionEvent
import app.extensions.BooleanUtils
import app.matchheader.MatchHeaderDomain
import app.scoreboard.MatchScore

/**
 * A null header, a missing score or a score other than Sets passes null to BooleanUtils.isTrue.
 */
val MatchHeaderDomain?.hasFlag
    get() = BooleanUtils.isTrue(
        (this?.scoreboard?.data?.score as? MatchScore.PeriodScore.Sets)?.restricted
    )

fun MatchHeaderDomain.toMatchPageModel(matchPageAction: MatchPageAction): MatchPageActionEvent =
    MatchPageActionEvent(
        action = matchPageAction,
        isLive = isLive,
        sportId = sportId,
        competitionId = competitionId,
        eventId = eventId,
    )
