/*
 * Maps the AppRegulation given at construction to the initial DigestLimitsViewState. FR and PL
 * each get their own Type, while PT, COM and CI all become Unsupported. The other fields keep
 * their defaults.
 */
package com.jaldavex.feature.login.ui.digest.limits

import build.constants.AppRegulation

class DigestLimitsViewStateConverter(appRegulation: AppRegulation) {
    val viewState: DigestLimitsViewState = DigestLimitsViewState(
        type =
            when (appRegulation) {
                AppRegulation.FR -> DigestLimitsViewState.Type.Fr
                AppRegulation.PL -> DigestLimitsViewState.Type.Pl
                AppRegulation.PT,
                AppRegulation.COM,
                AppRegulation.CI,
                -> DigestLimitsViewState.Type.Unsupported
            },
    )
}
