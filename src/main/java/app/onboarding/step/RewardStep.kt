/*
 * Draws the reward onboarding step as one rich-text paragraph above an icon in a centered column.
 * The resource string first goes through replaceNbsp. AnnotatedStringState then parses it with
 * both style tags and embedded images, and RichText draws the result.
 */
package app.onboarding.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.extensions.replaceNbsp
import app.mission.DrawableIds
import app.mission.MissionStrings
import app.text.style.Spacing
import app.text.style.textStyle22Bb
import app.text.style.themeColor136
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.widget.RichText
import compose.text.stringResourceWithPreview

@Composable
fun RewardStep(modifier: Modifier = Modifier) {
    // The padding matches the conditions and opt-in steps: horizontal and bottom insets after the
    // caller's modifier, and gaps only between the children.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Small.size)
            .padding(bottom = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The preview text holds an <icon_dradalor> tag as well as <b>. For that reason the state
        // gets embeddedImages from dradalorIconContent in addition to uiStyles, and replaceNbsp
        // runs on the raw tagged string before parsing.
        RichText(
            state = AnnotatedStringState(
                stringResourceWithPreview(
                    MissionStrings.missionOnboardingRewardStep,
                    preview = "Once the challenge is accomplished, you will receive your winnings <b>AND</b> your reward in <icon_dradalor> FREEBETS!",
                ).replaceNbsp(),
                uiStyles = boldItalicUnderlineTags(),
                embeddedImages = dradalorIconContent(),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle22Bb,
        )
        // This decorative icon has a null contentDescription and is centered by the column, not by
        // a width modifier.
        Image(
            painter = painterResource(DrawableIds.menuIcon),
            contentDescription = null,
        )
    }
}
