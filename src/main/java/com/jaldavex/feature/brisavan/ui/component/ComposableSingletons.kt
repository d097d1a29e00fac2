/*
 * Holds one shared composable lambda that draws the given string as centered text in the theme's
 * color and text style, so every caller reuses the same lambda instance.
 */
package com.jaldavex.feature.brisavan.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import theme.textStyle46Ba
import theme.themeColor136

internal object ComposableSingletons {

    val composableLambda: @Composable (String) -> Unit = { it: String ->
        Text(
            text = it,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle46Ba,
        )
    }
}
