/*
 * Renders a TextResource as one Text, styled body2Bold in the theme's neutral1 color;
 * NorvaLioBottomSheetDescriptionSingletons.descriptionTitle forwards its argument here.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import betting2.TextResource
import compose.text.stringResource
import theme.body2Bold
import theme.neutral1

internal object DescriptionTitleLambda {
    @Composable
    fun renderTitle(
        it: TextResource,
    ) {
        Text(
            text = it.stringResource(),
            color = MaterialTheme.colors.neutral1,
            style = body2Bold,
        )
    }
}
