/*
 * Converts the nullable transfer object into the domain model, replacing each missing field with
 * zero or false and taking status from toBetStatus.
 */
@file:JvmName("RefreshBetSelectionStatusDtoKt")

package com.jaldavex.androidsportmodule.domain.galsavex.api

import com.jaldavex.androidsportmodule.domain.galsavex.models.RefreshBetSelectionStatus

fun RefreshBetSelectionStatusDto.toDomain(): RefreshBetSelectionStatus = RefreshBetSelectionStatus(
    id = this.identifier?.id ?: 0L,
    odds = this.odds ?: 0.0,
    handicap = this.handicap ?: 0.0,
    status = this.toBetStatus(),
    isBoostedOdd = this.isBoostedOdd ?: false
)
