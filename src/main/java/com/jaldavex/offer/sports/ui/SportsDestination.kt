package com.jaldavex.offer.sports.ui

import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object SportsDestination : RouteDefinition(
    route = "sports",
    deeplinks = listOf(navDeepLink { uriPattern = "exampleapp://sports" }),
) {

    // Must stay equal to the uriPattern above; the literal is written twice, not shared.
    fun deepLinkUri(): String = "exampleapp://sports"

    // Must stay equal to the route passed to RouteDefinition.
    fun routeName(): String = "sports"
}
