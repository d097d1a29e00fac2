package com.jaldavex.androidsportmodule.domain.galsavex.models

/**
 * Status of a selection on the betting slip; value is the server's code (RefreshBetSelectionStatusDto.status).
 */
enum class BetStatus(val value: Int) {
    NONE(0),
    VALID(1),
    SUSPENDED(2),
    ENDED(3)
}
