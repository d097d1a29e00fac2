package com.jaldavex.feature.login.ui.digest.depositthreshold

import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

/**
 * Every field has a default, so the no-argument constructor gives a complete starting state. The
 * three Visibility fields start Gone.
 */
data class DigestDepositThresholdViewState(
    val landingPageCtaViewState: DigestButtonViewState = DigestButtonViewState(),
    val countryInfoViewState: DigestDepositThresholdCountryInfoViewState = DigestDepositThresholdCountryInfoViewState(),
    val jobViewState: DigestDepositThresholdJobViewState = DigestDepositThresholdJobViewState(),
    val skipInfoViewState: TextResource = TextResource.SingularText(),
    val skipViewState: Visibility = Visibility.Gone,
    val closeConfirmationModalViewState: Visibility = Visibility.Gone,
    val errorModalViewState: Visibility = Visibility.Gone
)
