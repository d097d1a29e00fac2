package com.jaldavex.offer.allbets.ui

import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object AllBetsDestination : RouteDefinition(
    route = "all_bets",
    deeplinks = listOf(navDeepLink {
        b("jaldavex://all_bets")
    })
) {

    // Repeats the route and deep-link literals above; change them together.
    val routeName: String
        get() = "all_bets"

    val deepLinkUri: String
        get() = "jaldavex://all_bets"
}
