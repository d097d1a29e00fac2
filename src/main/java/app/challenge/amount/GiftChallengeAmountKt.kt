/*
 * Shows a localized TextResource as centered rich text in the theme's themeColor136 with
 * TextStyles.textStyle28Ba. dradalorIconContent() is supplied as the embedded images, so the
 * description can show the dradalor icon.
 */
package app.challenge.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.TextStyles
import app.text.style.themeColor136
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.widget.RichText
import compose.text.stringResource
import betting2.TextResource

@Composable
fun GiftChallengeAmount(
    description: TextResource,
    modifier: Modifier = Modifier,
) {
    // This Row gets no modifier of its own. The caller's modifier, with fillMaxWidth added, goes
    // to RichText instead.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // TextAlign.Center centers the lines inside the full-width text. The text style is the
        // same default that ChallengeAmount uses.
        RichText(
            modifier = modifier.fillMaxWidth(),
            text = AnnotatedStringState(
                text = stringResource(description),
                embeddedImages = dradalorIconContent(),
            ),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle28Ba(),
        )
    }
}
