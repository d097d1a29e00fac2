/*
 * Registers the country-info screen in a navigation graph under CountryInfoRoute's route and
 * passes it the deposit-threshold view model it is given.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.depositThresholdCountryInfoDestination(digestDepositThresholdViewModel: DepositThresholdDigestViewModel) =
    composable(CountryInfoRoute.INSTANCE.route) {
        // The view model passed in is captured once, so each composition of this destination gets
        // that same instance.
        DigestDepositThresholdCountryInfoComponent(digestDepositThresholdViewModel)
    }
