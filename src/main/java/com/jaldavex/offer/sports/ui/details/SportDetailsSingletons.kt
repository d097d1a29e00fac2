package com.jaldavex.offer.sports.ui.details

import androidx.compose.runtime.internal.ComposableLambdaKt

// Cached composable lambda that renders the section header.
object SportDetailsSingletons {
    /**
     * The same key is passed to traceEventStart in SportDetailsContent; change both together.
     */
    val lambda = ComposableLambdaKt.composableLambdaInstance(
        -1482311713,
        false,
        SportDetailsContent,
    )
}
