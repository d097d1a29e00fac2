package com.jaldavex.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/**
 * Base class for route definitions, holding the route together with its arguments and deeplinks.
 */
abstract class RouteDefinition(
    val route: String,
    val arguments: List<NamedNavArgument> = emptyList(),
    val deeplinks: List<NavDeepLink> = emptyList()
)
