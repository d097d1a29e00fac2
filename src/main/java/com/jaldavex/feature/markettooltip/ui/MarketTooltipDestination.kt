/*
 * Declares the tooltip dialog's route, with a Long marketId path segment and a nullable title
 * query argument, and builds concrete routes from MarketTooltipDialogDestinationArgs.
 */
package com.jaldavex.feature.markettooltip.ui

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition

object MarketTooltipDestination : RouteDefinition(
    route = "tooltip/marketinfo/{marketId}?title={title}",
    arguments = listOf(
        navArgument("marketId") {
            type = NavType.LongType
        },
        navArgument("title") {
            type = NavType.StringType
            nullable = true
        },
    )
) {
    fun routeFor(args: MarketTooltipDialogDestinationArgs): String = buildRoute(
        marketId = args.marketId,
        title = args.title
    )

    private fun buildRoute(
        marketId: Long,
        title: String,
    ) = "tooltip/marketinfo/$marketId?title=$title"
}
