/*
 * Bundles a list of sports with a list of pinned competitions.
 */
package com.jaldavex.androidsportmodule.domain.models

data class Sports(
    var sports: List<Sport>,
    val pinnedCompetitions: List<PinnedCompetition>
)
