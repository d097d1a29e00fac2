/*
 * Draws a system chat message as a rounded, filled and bordered card. The card shows the message
 * text above a full-width button. Clicking the button sends the message's own action, so each
 * message item decides what happens. Both the message and the button label are resolved from
 * string resources at composition time.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.feature.chat.ui.chat.ChatAction
import com.jaldavex.feature.chat.ui.chat.ChatMessage
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResource
import app.text.style.Radius
import app.text.style.Spacing
import tokens.TextStyle16FbCached
import tokens.themeColor004
import tokens.themeColor008
import tokens.themeColor121

@Composable
fun SystemMessage(
    item: ChatMessage.SystemMessage,
    onAction: (ChatAction) -> Unit,
) {
    // One shape instance is used for both background and border, so the border follows the same
    // rounded corners.
    val shape = RoundedCornerShape(Radius.Radius200.value)
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.themeColor004,
                shape = shape,
            )
            .border(1.dp, MaterialTheme.colors.themeColor008, shape)
            .padding(Spacing.Space400.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Space400.value),
    ) {
        // copy keeps the shared style but overrides only the line height. It is rebuilt on each
        // recomposition.
        val textStyle = TextStyle16FbCached.copy(lineHeight = 24.sp)

        Text(
            text = item.message.stringResource(),
            color = MaterialTheme.colors.themeColor121,
            style = textStyle,
        )
        // The resolved label is wrapped in a plain AnnotatedString with no styling spans, and the
        // click forwards item.action as is.
        ButtonFromState(
            onClick = { onAction(item.action) },
            modifier = Modifier.fillMaxWidth(),
            viewState = ButtonViewState(annotatedText = AnnotatedString(item.actionText.stringResource()))
        )
    }
}
