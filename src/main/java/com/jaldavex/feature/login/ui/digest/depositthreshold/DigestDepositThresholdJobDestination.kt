/*
 * Adds a composable destination at JobRoute.INSTANCE.route that renders
 * DigestDepositThresholdJobComponent with the caller's view model.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.depositThresholdJobDestination(digestDepositThresholdViewModel: DepositThresholdDigestViewModel) =
    composable(route = JobRoute.INSTANCE.route) {
        DigestDepositThresholdJobComponent(digestDepositThresholdViewModel)
    }
