/*
 * Draws the opt-in onboarding step as a centered column holding a tagged rich-text title, a plain
 * subtitle and an icon. The title string is wrapped in an AnnotatedStringState so its markup tags
 * become styles before RichText lays it out. The subtitle is ordinary Text with its own color and
 * smaller style. Side and bottom padding are added after the caller's modifier.
 */
package app.onboarding.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.mission.DrawableIds
import app.mission.MissionStrings
import app.text.style.Spacing
import app.text.style.textStyle14Eb
import app.text.style.textStyle22Bb
import app.text.style.themeColor136
import app.text.style.themeColor151
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.widget.RichText
import compose.text.stringResourceWithPreview

@Composable
fun OptInStep(modifier: Modifier = Modifier) {
    // With three children, spacedBy adds two equal gaps and none at the top or bottom edge.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Small.size)
            .padding(bottom = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // boldItalicUnderlineTags supplies the tag styles, so the <b> section in the preview
        // string is drawn styled instead of showing as literal tags.
        RichText(
            state = AnnotatedStringState(
                stringResourceWithPreview(
                    MissionStrings.missionOnboardingOptInTitle,
                    preview = "<b>It's super easy !</b> ✌️",
                ),
                uiStyles = boldItalicUnderlineTags(),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle22Bb,
        )
        // Plain Text shows the string as it is, without parsing tags. themeColor151 and
        // textStyle14Eb set it apart from the title above it.
        Text(
            text = stringResourceWithPreview(
                MissionStrings.missionOnboardingOptInStep,
                preview = "Activate challenges you want to try out",
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor151,
            textAlign = TextAlign.Center,
            style = textStyle14Eb,
        )
        Image(
            painter = painterResource(DrawableIds.menuIcon),
            contentDescription = null,
        )
    }
}
