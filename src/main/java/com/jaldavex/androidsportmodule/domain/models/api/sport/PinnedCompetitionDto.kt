/*
 * One pinned competition: id and sportId are required, the other fields optional.
 */
package com.jaldavex.androidsportmodule.domain.models.api.sport

data class PinnedCompetitionDto(
    val id: Int,
    val sportId: Int,
    val label: String? = null,
    val countryCode: String? = null,
    val competitionIds: List<Int>? = null
)
