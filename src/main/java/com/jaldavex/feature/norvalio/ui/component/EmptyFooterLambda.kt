/*
 * Composable that emits nothing; NorvaLioComponentSingletons.emptyFooter wraps it.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.runtime.Composable

internal object EmptyFooterLambda {
    @Composable
    fun renderEmptyFooter() {
    }
}
