package com.jaldavex.feature.login.ui.digest.limits

import app.limits.profile.LimitsComponentState

/**
 * What the limits digest step sends: the limits the form holds, submit, skip and the pop-up's
 * dismissal.
 */
sealed interface DigestLimitsAction {
    data class LimitsSelected(val limits: LimitsComponentState) : DigestLimitsAction

    data object Submit : DigestLimitsAction

    data object SkipDigest : DigestLimitsAction

    /** Hides the result pop-up. */
    data object HideSkip : DigestLimitsAction
}
