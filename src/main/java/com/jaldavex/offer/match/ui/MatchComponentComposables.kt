/*
 * Holds three composable lambdas with empty bodies, so calling any of them draws nothing.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.runtime.Composable

internal object MatchComponentComposables {
    val matchComponentLambda: @Composable () -> Unit = {}

    val listItemsLambda: @Composable (List<Any>) -> Unit = {}

    val emptyViewLambda: @Composable () -> Unit = {}
}
