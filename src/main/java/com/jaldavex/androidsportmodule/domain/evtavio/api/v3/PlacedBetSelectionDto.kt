/*
 * Holds one selection within a placed bet: its odds, handicap, live flag, identifiers and nested
 * info, each nullable and defaulting to null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class PlacedBetSelectionDto(
    val selectionIdentifier: UnifiedIdDto? = null,
    val odds: Double? = null,
    val identifier: String? = null,
    val isLive: Boolean? = null,
    val handicap: Double? = null,
    val endedBetSelectionInfo: EndedBetSelectionInfoDto? = null,
    val selectionInfo: SelectionInfoDto? = null,
) {
    /**
     * Fixed Int codes 0 to 3, readable as PlacedBetSelectionDto.WIN and so on without an instance.
     */
    companion object {
        const val NONE = 0
        const val WIN = 1
        const val LOSE = 2
        const val CANCELLED = 3
    }
}
