package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

/**
 * Every field has a default, so the no-argument constructor gives a complete starting state. The
 * three ia.d_2 fields start at ia.d_2.b_2.
 */
internal data class DigestDepositThresholdViewState(
    val landingPageCtaViewState: DigestButtonViewState = DigestButtonViewState(),
    val countryInfoViewState: CountryInfoViewState = CountryInfoViewState(),
    val jobViewState: DigestDepositThresholdJobViewState = DigestDepositThresholdJobViewState(),
    val skipInfoViewState: ia.b_2 = ia.b_2.c_2(),
    val skipViewState: ia.d_2 = ia.d_2.b_2,
    val closeConfirmationModalViewState: ia.d_2 = ia.d_2.b_2,
    val errorModalViewState: ia.d_2 = ia.d_2.b_2
)
