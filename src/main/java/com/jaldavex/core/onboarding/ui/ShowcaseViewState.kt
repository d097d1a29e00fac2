/*
 * Bundles showcase progress, progress bar type and target specs, with progress starting at zero.
 */
package com.jaldavex.core.onboarding.ui

import com.jaldavex.tactics.progressbars.ProgressBarType

data class ShowcaseViewState(
    val progression: Int = 0,
    val progressType: ProgressBarType = ProgressBarType.SIMPLE,
    val specs: ShowcaseSpecs = ShowcaseSpecs(),
)
