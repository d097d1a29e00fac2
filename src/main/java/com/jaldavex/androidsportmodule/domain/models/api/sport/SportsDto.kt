/*
 * Parsed sports response: both the sports list and the pinned-competitions list are required.
 */
package com.jaldavex.androidsportmodule.domain.models.api.sport

import com.jaldavex.androidsportmodule.domain.models.Sport

data class SportsDto(
    val sports: List<Sport>,
    val pinnedSportsCompetitions: List<PinnedCompetitionDto>
)
