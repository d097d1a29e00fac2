@file:JvmName("PlacedBetSelectionKt")

package com.jaldavex.androidsportmodule.domain.evtavio.model

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetSelectionDto
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SelectionInfoDto
import app.extensions.orFalse

/**
 * Null odds become 0.0 and a null identifier becomes "". A missing selectionInfo is mapped from a
 * default SelectionInfoDto, so it is never null. Result 1, 2 and 3 set the true, void and lost
 * flags.
 */
fun PlacedBetSelectionDto.toDomain(): PlacedBetSelection = PlacedBetSelection(
    odds = odds ?: 0.0,
    identifier = identifier ?: "",
    isLive = isLive.orFalse(),
    eventLabel = endedBetSelectionInfo?.winningSelectionLabel,
    selectionInfo = selectionInfo?.toDomain() ?: SelectionInfoDto().toDomain(),
    isResultTrue = endedBetSelectionInfo?.result == 1,
    isResultVoid = endedBetSelectionInfo?.result == 2,
    isResultLost = endedBetSelectionInfo?.result == 3,
    // Any result other than 0, including a missing one, sets this flag
    isResultInProgress = endedBetSelectionInfo?.result != 0
)
