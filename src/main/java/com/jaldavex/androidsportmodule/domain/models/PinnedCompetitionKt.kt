/*
 * Maps a pinned competition DTO to its domain model; a null label becomes an empty name and null
 * competition ids become an empty list.
 */
@file:JvmName("PinnedCompetitionKt")

package com.jaldavex.androidsportmodule.domain.models

import com.jaldavex.androidsportmodule.domain.models.api.sport.PinnedCompetitionDto

fun PinnedCompetitionDto.toDomain() =
    PinnedCompetition(
        id = id,
        sportId = sportId,
        name = label.orEmpty(),
        countryCode = countryCode,
        competitionIds = competitionIds.orEmpty()
    )
