package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lambdas held in an object are created once and shared by every use.
 */
internal object PriroRoListComposableSingletons {
    // Sticky header without content
    val stickyHeaderLambda: @Composable LazyItemScope.() -> Unit = {}

    /**
     * Item content is a lone Spacer of height 0.dp.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(0.dp))
    }
}
