/*
 * Holds a reusable composable lambda for the selection description: a start-aligned icon followed
 * by centred, emoji-annotated text.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.TutorialIcons
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import emoji.EmojiTag
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.descriptionText

object SelectionDescriptionComposables {
    /**
     * Typed with a ColumnScope receiver so it can call align, which means it can only be invoked
     * inside a Column. The preview string has one %s placeholder and exactly one emoji tag is
     * passed. The text keeps Xxxlarge horizontal padding on both sides.
     */
    val Painter: @Composable ColumnScope.() -> Unit = {
        Image(painter = painterResource(TutorialIcons.stepOneIcon), contentDescription = null,
            modifier = Modifier.align(Alignment.Start).padding(start = Spacing.Xxlarge.value))
        RichText(
            text = getEmojiAnnotatedString(
                TutorialStringResources.selectionDescription,
                EmojiTag.MONEY_MOUTH_EMOJI_TAG,
                preview = "Paries sur la victoire de la France %s"
            ),
            color = MaterialTheme.colors.descriptionText,
            textAlign = TextAlign.Center,
            style = TextStyles.description,
            modifier = Modifier.padding(horizontal = Spacing.Xxxlarge.value)
        )
    }
}
