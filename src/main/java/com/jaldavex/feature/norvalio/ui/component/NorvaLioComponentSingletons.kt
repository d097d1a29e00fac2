/*
 * Keeps reusable composable lambdas in object properties, built once: emptyContent and emptyFooter
 * draw nothing, and the private previewContent renders PreviewContentLambda's sample sheet.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.runtime.Composable

object NorvaLioComponentSingletons {
    val emptyContent: @Composable () -> Unit = {
        EmptyContentLambda.renderEmptyContent()
    }

    val emptyFooter: @Composable () -> Unit = {
        EmptyFooterLambda.renderEmptyFooter()
    }

    private val previewContent: @Composable () -> Unit = {
        PreviewContentLambda.renderPreviewContent()
    }
}
