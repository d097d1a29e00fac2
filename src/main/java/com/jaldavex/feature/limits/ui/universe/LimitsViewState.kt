/*
 * Holds an immutable snapshot of the limits screen. Every field defaults to an empty or inactive
 * value, so LimitsViewState() means no status, no cards, a disabled submit button, no modal and a
 * default bottom sheet.
 */
package com.jaldavex.feature.limits.ui.universe

import app.limits.GamblingLimitLevel

data class LimitsViewState(
    val status: LimitsState = LimitsState.NONE,
    val profileSelected: GamblingLimitLevel = GamblingLimitLevel.EMPTY,
    val hasForcedLimit: Boolean = false,
    val cardsLimitsViewState: List<CardLimitsViewState> = emptyList(),
    val submitButtonViewState: FeatureState = FeatureState.DISABLED,
    val modalViewState: LimitsModalViewState? = null,
    val bottomSheetViewState: LimitsBottomSheetViewState = LimitsBottomSheetViewState()
)
