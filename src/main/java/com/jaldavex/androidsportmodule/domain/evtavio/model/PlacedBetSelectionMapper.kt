@file:JvmName("PlacedBetSelectionKt")

package com.jaldavex.androidsportmodule.domain.evtavio.model

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetSelectionDto
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SelectionInfoDto
import app.extensions.orFalse

/**
 * Null odds become 0.0 and a null identifier becomes "". A missing selectionInfo is mapped from a
 * default SelectionInfoDto, so it is never null. The ended result codes (PlacedBetSelectionDto's
 * WIN, LOSE and CANCELLED) set the win, lose and cancel flags.
 */
fun PlacedBetSelectionDto.toDomain(): PlacedBetSelection = PlacedBetSelection(
    odds = odds ?: 0.0,
    identifier = identifier ?: "",
    isLive = isLive.orFalse(),
    winningSelectionLabel = endedBetSelectionInfo?.winningSelectionLabel,
    selectionInfo = selectionInfo?.toDomain() ?: SelectionInfoDto().toDomain(),
    isWin = endedBetSelectionInfo?.result == PlacedBetSelectionDto.WIN,
    isLose = endedBetSelectionInfo?.result == PlacedBetSelectionDto.LOSE,
    isCancel = endedBetSelectionInfo?.result == PlacedBetSelectionDto.CANCELLED,
    // Any result other than NONE, including a missing one, sets this flag
    isEnded = endedBetSelectionInfo?.result != PlacedBetSelectionDto.NONE
)
