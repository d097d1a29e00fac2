/*
 * Holds the prechat header as a reusable composable lambda: a bold title followed by vertical
 * space, drawn with the app's color, spacing and text style tokens.
 */
package com.jaldavex.feature.chat.ui.prechat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.feature.chat.ui.ChatStrings
import compose.text.stringResourceWithPreview

internal object PrechatComposables {

    /**
     * The receiver is AnimatedVisibilityScope, so this lambda can only be invoked as content of an
     * AnimatedVisibility block, which controls when the header enters and leaves.
     */
    val composableLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            // Color comes from the current MaterialTheme colors, so the title follows theme
            // changes without changes here.
            Text(
                stringResourceWithPreview(ChatStrings.introTitle, "Pour commencer, j'ai besoin de :"),
                color = ColorTokens.onSurface(MaterialTheme.colors),
                style = TextStyles.textStyle16FbCached()
            )
            // The spacer sits last in the column, giving a fixed Space400 gap below the title
            // before whatever the caller places next.
            Spacer(modifier = Modifier.height(Spacing.Space400.value))
        }
    }
}
