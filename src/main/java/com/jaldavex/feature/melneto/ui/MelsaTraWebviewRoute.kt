/*
 * Declares the reward-game webview route with url, tracking identifier and game origin as path
 * arguments, plus two deep links. buildRoute fills the path in that same order.
 */
package com.jaldavex.feature.melneto.ui

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object MelsaTraWebviewRoute : RouteDefinition(
    route = "melsaTraWebview/{URL}/{TRACKING_IDENTIFIER}/{GAME_ORIGIN}",
    arguments = listOf(
        navArgument("URL") {
            type = NavType.StringType
            defaultValue = ""
            nullable = true
        },
        navArgument("TRACKING_IDENTIFIER") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        },
        navArgument("GAME_ORIGIN") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    ),
    deeplinks = listOf(
        navDeepLink {
            uriPattern = "wagerapp://casino/reward-game"
        },
        navDeepLink {
            uriPattern = "wagerapp://casino/reward-game/{URL}"
        }
    )
) {
    fun buildRoute(
        url: String,
        trackingIdentifier: String?,
        gameOrigin: String?
    ): String {
        return "melsaTraWebview/${URLEncoder.encode(url, StandardCharsets.UTF_8.toString())}/$trackingIdentifier/$gameOrigin"
    }
}
