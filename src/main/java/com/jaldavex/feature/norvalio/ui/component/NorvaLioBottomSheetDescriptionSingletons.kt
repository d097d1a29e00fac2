/*
 * Holds composable lambdas in object properties, built once; descriptionTitle forwards to
 * DescriptionTitleLambda, and the private descriptionPreview renders DescriptionSubtitleLambda's
 * fixed sample.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.runtime.Composable
import betting2.TextResource

object NorvaLioBottomSheetDescriptionSingletons {
    val descriptionTitle: @Composable (TextResource) -> Unit = { textResource ->
        DescriptionTitleLambda.renderTitle(textResource)
    }

    private val descriptionPreview: @Composable () -> Unit = {
        DescriptionSubtitleLambda.renderSubtitle()
    }
}
