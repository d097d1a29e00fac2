/*
 * Holds a composable lambda, messageContent, that draws a message banner: a row with a small
 * message icon and the text resolved from a TextResource, on the theme's message background.
 * Because the lambda is a property of an internal object, one instance is shared by every caller
 * in the module.
 */
package app.market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.designsystem.R
import app.theme.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.theme.messageBackground
import app.theme.messageIconTint
import app.theme.messageText
import app.theme.messageTextStyle
import betting2.TextResource
import compose.text.toStringResource

internal object MarketComponentsSingletons {

    // Row with an icon and the resolved message text, on a background rounded at the bottom.
    val messageContent: @Composable (TextResource) -> Unit = { message ->
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.messageBackground,
                    shape = RoundedCornerShape(
                        bottomEnd = Radius.Medium.size,
                        bottomStart = Radius.Medium.size
                    )
                )
                .padding(horizontal = Spacing.Xsmall.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the text.
            Icon(
                painter = painterResource(R.drawable.ic_message),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
                tint = MaterialTheme.colors.messageIconTint
            )
            // The row sets only horizontal padding, so its height follows the taller of the icon
            // and this text.
            Text(
                text = toStringResource(message),
                color = MaterialTheme.colors.messageText,
                style = messageTextStyle
            )
        }
    }
}
