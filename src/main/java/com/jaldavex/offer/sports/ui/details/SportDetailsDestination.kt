package com.jaldavex.offer.sports.ui.details

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

/**
 * The placeholder names in route and uriPattern must match the navArgument names, or the
 * arguments are not extracted.
 */
public object SportDetailsDestination : RouteDefinition(
  route = "sport/{sportId}?missionId={missionId}",
  arguments = listOf(
    navArgument(name = "sportId") {
    type = NavType.StringType
  },
    navArgument(name = "missionId") {
    // Marks missionId as optional, so a route without a value resolves it to null instead of
    // failing.
    nullable = true
    type = NavType.StringType
  },),
  deeplinks = listOf(
    navDeepLink {
    uriPattern = "jaldavex://sport/{sportId}?missionId={missionId}"
  },),
) {
  public fun deepLinkFor(args: SportDetailsDestinationArgs): String =
      buildDeepLink(args.sportId, args.missionId)

  public fun routeFor(args: SportDetailsDestinationArgs): String =
      buildRoute(args.sportId, args.missionId)

  private fun buildDeepLink(sportId: String, missionId: String?): String =
      "jaldavex://sport/${sportId}?missionId=${missionId}"

  // Must keep the shape of route; for the same args this gives "sport/1?missionId=m".
  private fun buildRoute(sportId: String, missionId: String?): String =
      "sport/${sportId}?missionId=${missionId}"
}
