/*
 * Carries a boost for a multiple bet as a percent and an amount.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class MultipleBoostInfoDto(
    val percent: Double? = null,
    val amount: Double? = null
)
