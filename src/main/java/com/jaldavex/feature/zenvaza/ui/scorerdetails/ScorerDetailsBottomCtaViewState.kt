/*
 * Holds whether the scorer details bottom call-to-action is shown and what it contains; by default
 * it is hidden and has default content.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.dimens.BottomCtaViewState

data class ScorerDetailsBottomCtaViewState(
    val isVisible: Boolean = false,
    val ctaViewState: BottomCtaViewState = BottomCtaViewState(),
)
