/*
 * Carries the sport id for the details screen, plus an optional mission id.
 */
package com.jaldavex.offer.sports.ui.details

data class SportDetailsDestinationArgs(
    val sportId: String,
    val missionId: String? = null,
)
