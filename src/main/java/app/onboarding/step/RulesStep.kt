/*
 * Shows the rules step of onboarding as a padded column: a title whose string markup becomes bold,
 * italic or underline styling, three body paragraphs, and a tilted decorative icon pushed to the
 * end edge.
 */
package app.onboarding.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.mission.DrawableIds
import app.mission.MissionStrings
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor136
import app.text.style.themeColor151
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.widget.RichText
import compose.text.stringResourceWithPreview

@Composable
fun RulesStep(modifier: Modifier = Modifier) {
    // The horizontal and bottom padding are applied one after the other, and spacedBy puts the
    // same Small gap between every child.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Xxxlarge.size)
            .padding(bottom = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
    ) {
        // The title string goes through AnnotatedStringState with the bold, italic and underline
        // tag set, so tags such as the <b> in its preview text are drawn as styling rather than
        // shown literally.
        RichText(
            text = AnnotatedStringState(
                stringResourceWithPreview(id = MissionStrings.rulesTitle, preview = "<b>Our rules !</b>"),
                boldItalicUnderlineTags(),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            style = TextStyles.textStyle22BbCached,
            textAlign = TextAlign.Start,
        )

        // The three paragraphs differ only in string id; colour, style and start alignment must be
        // changed in all three to keep them alike.
        Text(
            text = stringResourceWithPreview(id = MissionStrings.rulesText1, preview = "Text 1"),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor151,
            style = TextStyles.textStyle14EbCached,
            textAlign = TextAlign.Start,
        )

        Text(
            text = stringResourceWithPreview(id = MissionStrings.rulesText2, preview = "Text 2"),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor151,
            style = TextStyles.textStyle14EbCached,
            textAlign = TextAlign.Start,
        )

        Text(
            text = stringResourceWithPreview(id = MissionStrings.rulesText3, preview = "Text 3"),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor151,
            style = TextStyles.textStyle14EbCached,
            textAlign = TextAlign.Start,
        )

        // The weighted Spacer takes all free width in the Row, which pushes the image to the end
        // edge.
        Row {
            Spacer(modifier = Modifier.weight(1f))
            // A null contentDescription marks the image as decorative for accessibility, and
            // rotate(-40f) turns it 40 degrees counter-clockwise.
            Image(
                painter = painterResource(id = DrawableIds.menuIcon),
                contentDescription = null,
                modifier = Modifier.rotate(-40f),
            )
        }
    }
}
