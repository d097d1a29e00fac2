/*
 * Maps the API DTO to the domain model, replacing each null field with 0, an empty string or a
 * default Sport().
 */
@file:JvmName("WinningSelectionResourcesKt")

package com.jaldavex.androidsportmodule.domain.models

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.WinningSelectionResourcesDto

fun WinningSelectionResourcesDto.toDomain(): WinningSelectionResources {
    return WinningSelectionResources(
        selectionId ?: 0,
        selectionLabel ?: "",
        marketLabel ?: "",
        eventLabel ?: "",
        competitionLabel ?: "",
        sport ?: Sport(),
        eventId ?: 0
    )
}
