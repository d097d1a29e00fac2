/*
 * Composable that emits nothing; NorvaLioComponentSingletons.emptyContent wraps it.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.runtime.Composable

internal object EmptyContentLambda {
    @Composable
    fun renderEmptyContent() {
    }
}
