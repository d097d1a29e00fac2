/*
 * Carries the counts and label flag that the progression bar draws from; every count defaults to
 * zero.
 */
package com.jaldavex.core.challenge.ui.progressbar

data class ChallengeProgressionBarViewState(
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val maximumProgression: Int = 0,
    val isPendingLabelVisible: Boolean = false,
    val specs: ChallengeProgressionBarSpecs = ChallengeProgressionBarSpecs()
)
