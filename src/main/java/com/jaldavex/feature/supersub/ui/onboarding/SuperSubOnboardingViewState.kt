/*
 * Onboarding sheet state; by default the sheet is hidden and the description is NoCta.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import betting2.NoCta
import betting2.TextResource

data class SuperSubOnboardingViewState(
    val displayBottomSheet: Boolean = false,
    val superSubDescription: TextResource = NoCta(),
)
