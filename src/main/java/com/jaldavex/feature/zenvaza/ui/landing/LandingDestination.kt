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
            // Navigates without popping, so the landing route stays on the back stack below
            // startDestination; the effect runs once per entry composition.
            navigationController.navigate(startDestination)
        }
        Box(Modifier.fillMaxSize())
    }
}
