/*
 * Adds the landing page screen to a navigation graph: visiting the route from
 * LandingPageRoute.INSTANCE shows DigestDepositThresholdLandingPageComponent, driven by the view
 * model the caller passes in.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.depositThresholdLandingPageDestination(
    digestDepositThresholdViewModel: DepositThresholdDigestViewModel
) {
    composable(route = LandingPageRoute.INSTANCE.route) {
        DigestDepositThresholdLandingPageComponent(digestDepositThresholdViewModel)
    }
}
