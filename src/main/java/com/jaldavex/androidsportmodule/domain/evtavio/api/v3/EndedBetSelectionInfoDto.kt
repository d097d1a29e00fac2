/*
 * Pairs an ended selection's integer result code with an optional winning-selection label.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class EndedBetSelectionInfoDto(
    val result: Int? = null,
    val winningSelectionLabel: String? = null
)
