/*
 * Holds one statistic line with home and away values and percents; every property defaults to
 * null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class LiveStatDto(
    val libelle: String? = null,
    val homeValue: Int? = null,
    val awayValue: Int? = null,
    val homePercent: Int? = null,
    val awayPercent: Int? = null,
    val isPercent: Boolean? = null
)
