/*
 * Registers the popular screen route together with its deep link pattern. deepLinkUri returns the
 * same string as uriPattern, and routeName returns the same string as route, so each pair must
 * change together.
 */
package com.jaldavex.offer.popular.ui

import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object PopularRoute : RouteDefinition(
    route = "popular",
    deeplinks = listOf(
        navDeepLink {
            uriPattern = "exampleapp://popular"
        }
    )
) {
    fun deepLinkUri(): String = "exampleapp://popular"

    fun routeName(): String = "popular"
}
