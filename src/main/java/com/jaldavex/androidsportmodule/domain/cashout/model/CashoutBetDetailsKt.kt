/*
 * Converts a cashout bet detail transfer object into the domain model. Missing numbers and flags
 * become zero or false, and the scoreboard is looked up by match id in a map the caller supplies.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.androidsportmodule.domain.cashout.api.v3.BetDetailSelectionResourcesDto
import com.jaldavex.androidsportmodule.domain.cashout.api.v3.CashoutBetDetailsDto
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.androidsportmodule.domain.evtavio.model.toDomain
import app.extensions.orFalse

/**
 * scoreboardsMap is only read, keyed by matchId, and a missing key leaves scoreboardInfo null. A
 * null selectionResources is mapped as a default-constructed DTO, while eventId falls back to 0.
 */
internal fun CashoutBetDetailsDto.toDomain(scoreboardsMap: MutableMap<Int, Scoreboard>) = CashoutBetDetails(
    eventId = selectionResources?.eventId ?: 0,
    odds = odds ?: 0.0,
    selectionResources = (selectionResources ?: BetDetailSelectionResourcesDto()).toDomain(),
    eventDate = eventDate,
    hasLiveStreaming = hasLiveStreaming.orFalse(),
    isEnded = endedBetDetailInfo != null,
    endedBetDetailInfo = endedBetDetailInfo?.toDomain(),
    isEventLive = when {
        // A liveEventId of 0 means not live. Otherwise the bet is live only with a status from
        // OPEN up to, but not including, ENDED and no ended-bet info. A null status gives false.
        selectionResources?.liveEventId == 0 -> false
        (selectionResources?.liveEventStatus?.let { it >= LiveEventStatus.OPEN.status && it < LiveEventStatus.ENDED.status }).orFalse() && endedBetDetailInfo == null -> true
        else -> false
    },
    isEventEnded = (selectionResources?.liveEventStatus == LiveEventStatus.ENDED.status && endedBetDetailInfo != null),
    scoreboardInfo = scoreboardsMap[matchId],
    isEligibleForMultiplus = isEligibleForMultiplus.orFalse()
)
