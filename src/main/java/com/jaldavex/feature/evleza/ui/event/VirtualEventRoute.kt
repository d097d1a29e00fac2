package com.jaldavex.feature.evleza.ui.event

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition

object VirtualEventRoute : RouteDefinition(
    route = "evleza/event/{virtualEventId}",
    arguments = listOf(
        navArgument("virtualEventId") { type = NavType.LongType }
    )
) {
    // Must produce the same path shape as route, and the id must parse as a Long. For example, an
    // id of 42 gives evleza/event/42.
    fun routeFor(args: VirtualEventDestinationArgs): String {
        return "evleza/event/${args.virtualEventId}"
    }
}
