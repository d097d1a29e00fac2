/*
 * Declares the period-selection route as five path segments in a fixed order. SelectionId and
 * PeriodId are nullable strings, while IsLive and CloseAfterSelection are booleans. Both builders
 * must write the segments in this same order.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.Screen
import com.jaldavex.compose.RouteDefinition

object PeriodSelectionDestination : RouteDefinition(
    route = "${Screen.PERIOD_SELECTION}/{BetId}/{SelectionId}/{IsLive}/{PeriodId}/{CloseAfterSelection}",
    arguments = listOf(
        navArgument("BetId") { type = NavType.StringType },
        navArgument("SelectionId") {
            type = NavType.StringType
            nullable = true
        },
        navArgument("IsLive") { type = NavType.BoolType },
        navArgument("PeriodId") {
            type = NavType.StringType
            nullable = true
        },
        navArgument("CloseAfterSelection") { type = NavType.BoolType },
    ),
) {
    // Writes the text null into both nullable segments and sets IsLive to false and
    // CloseAfterSelection to true, so bet abc yields abc/null/false/null/true after the screen
    // prefix.
    fun buildRouteForBet(betId: String) = "${Screen.PERIOD_SELECTION}/$betId/null/false/null/true"

    fun buildRoute(
        betId: String,
        selectionId: Long,
        isLive: Boolean,
        periodId: String?,
        closeAfterSelection: Boolean,
    ): String = "${Screen.PERIOD_SELECTION}/" +
        "$betId/" +
        "$selectionId/" +
        "$isLive/" +
        "$periodId/" +
        "$closeAfterSelection"
}
