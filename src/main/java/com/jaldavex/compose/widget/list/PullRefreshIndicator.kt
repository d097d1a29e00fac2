/*
 * Wraps the Material pull-to-refresh indicator so every caller draws it in the theme's petrol04
 * color. The refreshing flag, state, modifier and scale pass through unchanged.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tokens.petrol04

/**
 * The opt-in is required because the Material pull-refresh API is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    scale: Boolean = false
) {
    MaterialPullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        contentColor = MaterialTheme.colors.petrol04,
        scale = scale
    )
}
