/*
 * Holds shared do-nothing composable lambdas for empty content slots, each val being one reused
 * instance.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.compose.runtime.Composable

object VirtualEventComponentSingletons {
    val emptyContentComposable: @Composable () -> Unit = {}

    val emptyListComposable: @Composable (List<Any?>) -> Unit = {}

    val emptyComposable: @Composable () -> Unit = {}
}
