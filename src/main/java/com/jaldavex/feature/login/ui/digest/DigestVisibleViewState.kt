/*
 * Pairs the consent screen chosen for display with the visibility of a modal shown over it.
 */
package com.jaldavex.feature.login.ui.digest

import betting2.Visibility

data class DigestVisibleViewState(
    val digestToDisplay: DigestToDisplay,
    val modalViewState: Visibility
) {
    enum class DigestToDisplay {
        Birthdate,
        DepositThreshold,
        GatherConsentLandingPage,
        GatherConsentInformationPage,
        Iban,
        Limits,
        Tnc
    }
}
