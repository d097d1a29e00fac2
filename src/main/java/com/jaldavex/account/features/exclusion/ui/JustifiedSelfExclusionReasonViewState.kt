package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.Duration

/**
 * Self exclusion reasons items.
 */
data class JustifiedSelfExclusionReasonViewState(
    val type: ExclusionReasonType,
    val text: String,
    val minDuration: Duration,
    val maxDuration: Duration,
    val trackingReasonTag: String,
)
