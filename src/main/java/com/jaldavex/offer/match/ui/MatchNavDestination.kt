/*
 * Declares the navigation route and deep link for the match screen, and builds both strings from
 * MatchDestinationArgs. toRoute and toDeepLink take the same arguments and write the same query in
 * the same order, with the deep link adding the scheme prefix. The query keys in the builders
 * match the placeholders in the route and uriPattern, which is how the navigation library reads
 * the values back.
 */
package com.jaldavex.offer.match.ui

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition
import app.extensions.BooleanUtils.isTrue

object MatchNavDestination : RouteDefinition(
    route = "match/{matchId}?isLive={isLive}&isStreamingPlaying={isStreamingPlaying}&missionId={missionId}&source={source}",
    arguments = listOf(
        navArgument("matchId") { type = NavType.LongType },
        navArgument("isLive") { type = NavType.BoolType },
        navArgument("isStreamingPlaying") { type = NavType.BoolType },
        navArgument("missionId") {
            type = NavType.StringType
            // Only missionId and source are declared nullable; matchId is a Long and the two flags
            // are Booleans.
            nullable = true
        },
        navArgument("source") {
            type = NavType.StringType
            nullable = true
        }
    ),
    deeplinks = listOf(
        navDeepLink {
            uriPattern =
                "exampleapp://match/{matchId}?isLive={isLive}&isStreamingPlaying={isStreamingPlaying}&missionId={missionId}&source={source}"
        }
    )
) {
    private fun buildDeepLink(
        matchId: Long,
        isLive: Boolean,
        isStreamingPlaying: Boolean,
        missionId: String?,
        source: String?
    ): String {
        return "exampleapp://match/$matchId?" +
            "isLive=$isLive" +
            "&isStreamingPlaying=$isStreamingPlaying" +
            "&missionId=$missionId" +
            "&source=$source"
    }

    private fun buildRoute(
        matchId: Long,
        isLive: Boolean,
        isStreamingPlaying: Boolean,
        missionId: String?,
        source: String?
    ): String = "match/$matchId?" +
        "isLive=$isLive" +
        "&isStreamingPlaying=$isStreamingPlaying" +
        "&missionId=$missionId" +
        "&source=$source"

    // Both flags come from preloadedData, which may be null, so each goes through isTrue before it
    // is written.
    fun toDeepLink(args: MatchDestinationArgs): String {
        return buildDeepLink(
            args.matchId,
            isTrue(args.preloadedData?.isLive),
            isTrue(args.preloadedData?.streamingIsPlaying),
            args.missionId,
            args.source
        )
    }

    // Checks only the prefix, so any string starting with the scheme and the match path counts,
    // whatever follows.
    fun isDeepLink(deeplink: String): Boolean {
        return deeplink.startsWith("exampleapp://match/")
    }

    fun toRoute(args: MatchDestinationArgs): String {
        return buildRoute(
            args.matchId,
            isTrue(args.preloadedData?.isLive),
            isTrue(args.preloadedData?.streamingIsPlaying),
            args.missionId,
            args.source
        )
    }
}
