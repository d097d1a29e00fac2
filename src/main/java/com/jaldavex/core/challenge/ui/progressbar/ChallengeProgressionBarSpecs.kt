/*
 * Holds the bar's visual type, which defaults to BASIC.
 */
package com.jaldavex.core.challenge.ui.progressbar

data class ChallengeProgressionBarSpecs(
    val type: ChallengeProgressionBarType = ChallengeProgressionBarType.BASIC
)
