/*
 * Nullable transfer object for a selection's refreshed odds and status; toBetStatus turns the
 * integer status into a BetStatus constant.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.api

import com.jaldavex.androidsportmodule.domain.galsavex.models.BetStatus
import com.jaldavex.androidsportmodule.domain.galsavex.models.Identifier

data class RefreshBetSelectionStatusDto(
    val identifier: Identifier? = null,
    val odds: Double? = null,
    val handicap: Double? = null,
    val status: Int? = null,
    val isBoostedOdd: Boolean? = null
) {

    /**
     * Takes the first constant whose value equals status; an unmatched code falls back to NONE.
     */
    fun toBetStatus(): BetStatus = BetStatus.values().find { it.value == status } ?: BetStatus.NONE
}
