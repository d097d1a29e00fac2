@file:JvmName("SportsKt")

package com.jaldavex.androidsportmodule.domain.models

import com.jaldavex.androidsportmodule.domain.models.api.sport.PinnedCompetitionDto
import com.jaldavex.androidsportmodule.domain.models.api.sport.SportsDto

fun SportsDto.toDomain() =
    Sports(
        sports = sports,
        pinnedCompetitions = pinnedSportsCompetitions.map(PinnedCompetitionDto::toDomain)
    )
