package com.jaldavex.feature.zenvaza.ui.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.landingDestination(
    startDestination: String,
    navigationController: NavController,
) {
    composable(
        LandingScreen.INSTANCE.route,
    ) {
        // Redirects straight to the real start destination.
        LaunchedEffect(Unit) {
            // The landing route leaves the back stack, so back from startDestination does not
            // come here to be sent forward again.
            navigationController.navigate(startDestination) {
                popUpTo(LandingScreen.INSTANCE.route) { inclusive = true }
            }
        }
        Box(Modifier.fillMaxSize())
    }
}
