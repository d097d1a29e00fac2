/*
 * Defines the evleza route and its deep link. deepLink and routePath repeat the strings passed to
 * RouteDefinition.
 */
package com.jaldavex.feature.evleza.ui

import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object EvleZaDestination : RouteDefinition(
    route = "evleza",
    deeplinks = listOf(navDeepLink { uriPattern = "jaldavex://evleza" })
) {
    val deepLink: String
        get() = "jaldavex://evleza"

    val routePath: String
        get() = "evleza"
}
