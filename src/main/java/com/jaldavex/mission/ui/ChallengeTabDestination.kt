/*
 * Defines the challenge tab route and the one URI deep link that opens it, and also exposes both
 * strings as plain properties.
 */
package com.jaldavex.mission.ui

import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object ChallengeTabDestination :
    RouteDefinition(
        route =
        "challengeTab",
        deeplinks =
        listOf(

            navDeepLink {
                uriPattern =
                "exampleapp://challengeTab"
            },
        ),
    ) {
    val deepLink: String
        get() = "exampleapp://challengeTab"

    val routeName: String
        get() = "challengeTab"
}
