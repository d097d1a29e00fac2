/*
 * Holds an id and nullable Betradar display flags; since every field defaults to null, null stays
 * distinct from false.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class BetradarInfoDto(
    val id: String? = null,
    val hasAnimatedScoreboard: Boolean? = null,
    val eligibleToDisplayBetradarComments: Boolean? = null,
    val hasCommentsWidget: Boolean? = null,
    val hasLineUpWidget: Boolean? = null,
    val hasStatsWidget: Boolean? = null,
)
