/*
 * Turns a SelectionInfoDto into a SelectionInfo so that callers only deal with nulls in eventDate
 * and scoreboardInfo.
 */
@file:JvmName("SelectionInfoKt")

package com.jaldavex.androidsportmodule.domain.evtavio.model

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SelectionInfoDto
import app.extensions.orFalse

/**
 * Null labels become empty strings, and null ids and a null eventStatus become 0. Null flags go
 * through orFalse, while eventDate and scoreboardInfo pass through unchanged.
 */
fun SelectionInfoDto.toDomain(): SelectionInfo = SelectionInfo(
    selectionLabel = selectionLabel ?: "",
    marketLabel = marketLabel ?: "",
    eventId = eventId ?: 0,
    eventLabel = eventLabel ?: "",
    eventStatus = eventStatus ?: 0,
    eventDate = eventDate,
    sportId = sportId ?: 0,
    sportLabel = sportLabel ?: "",
    competitionId = competitionId ?: 0,
    competitionLabel = competitionLabel ?: "",
    hasEventLiveStreaming = hasEventLiveStreaming.orFalse(),
    scoreboardInfo = scoreboardInfo,
    isBoost = isBoost.orFalse(),
    isEligibleForMultiplus =  isEligibleForMultiplus.orFalse()
)
