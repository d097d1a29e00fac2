/*
 * Holds a shared composable that shows a tax label: it resolves the given text resource to a
 * string and applies the tax text style, the tax color from the current theme's colors and a fixed
 * test tag.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import compose.text.stringResource
import betting2.TextResource
import app.text.style.ColorTokens
import app.text.style.TextStyles

internal object PlaceBetComponentSingletons {
    /**
     * Kept as a property of an object, so every caller gets this same lambda instance.
     */
    val taxLabelComposable: (@Composable (TextResource) -> Unit) = { taxTextResource ->
        Text(
            text = stringResource(taxTextResource),
            modifier = Modifier.withTestTag("PlaceBetScreenComponentPotentialWinningsTax"),
            style = TextStyles.taxLabelTextStyle(),
            color = ColorTokens.taxLabelColor(MaterialTheme.colors),
        )
    }
}
