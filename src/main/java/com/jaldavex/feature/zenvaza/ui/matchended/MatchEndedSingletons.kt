/*
 * Holds one shared composable lambda for a list item: a centred, themed message shown while a
 * match result is still in progress.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import compose.text.stringResourceWithPreview

internal object MatchEndedSingletons {
    /**
     * Because the lambda lives in an object, every list that uses it gets the same instance. The
     * first padding sets the top and bottom space, and the second then adds side space inside it.
     */
    val resultInProgressLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResourceWithPreview(
                period.top.R.string.res_field_game_blockade_result_not_available,
                "Result in progress... Come back in few minutes!",
            ),
            Modifier
                .padding(
                    top = Spacing.Xlarge.value,
                    bottom = Spacing.Xxsmall.value,
                )
                .padding(horizontal = Spacing.Small.value),
            color = ColorTokens.themeColor136(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle22Ba(),
        )
    }
}
