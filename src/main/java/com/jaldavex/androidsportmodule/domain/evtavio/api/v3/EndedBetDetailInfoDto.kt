/*
 * Holds an ended bet's winning-selection resources and integer result code, both optional.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class EndedBetDetailInfoDto(
    val winningSelectionResources: WinningSelectionResourcesDto? = null,
    val result: Int? = null
)
