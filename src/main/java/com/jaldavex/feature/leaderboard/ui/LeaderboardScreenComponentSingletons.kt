/*
 * Holds composable lambdas for the leaderboard screen as single shared instances: a loader row for
 * lazy lists and a preview of the empty state with a sample header.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ui.ChallengeLoader
import app.text.style.Spacing
import androidx.compose.ui.unit.dp
import leaderboard.LeaderboardHeaderViewState

internal object LeaderboardScreenComponentSingletons {
    /**
     * A full-width, 140 dp tall loader row with small horizontal and medium top spacing, created
     * once and reused by any lazy list item that needs the loading placeholder.
     */
    val loaderItem: @Composable LazyItemScope.() -> Unit = {
        ChallengeLoader(
            Modifier.fillMaxWidth().height(140.dp).padding(horizontal = Spacing.Small.size).padding(top = Spacing.Medium.size),
        )
    }

    private var emptyStatePreview: @Composable () -> Unit = {
        LeaderboardScreen(viewState = LeaderboardViewState(isEmptyVisible = true, headerViewState = LeaderboardHeaderViewState(isPlayerCountVisible = true, isHelpButtonVisible = true, title = "Touch the stars")), onAction = {})
    }
}
