/*
 * Draws one onboarding step as a centered column with the conditions text above an unrotated icon.
 * The layout matches the card step, except that text and image trade places and the padding moves
 * from the top to the bottom after the caller's modifier.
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
import app.text.style.textStyle22Bb
import app.text.style.themeColor136
import compose.text.stringResourceWithPreview

@Composable
fun ConditionsStep(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Small.size)
            .padding(bottom = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text fills the column width, so centered alignment applies to every wrapped line.
        // The literal preview string is passed alongside the resource id.
        Text(
            text = stringResourceWithPreview(
                MissionStrings.missionOnboardingConditionsStep,
                preview = "Each challenge has its own goal and specific conditions",
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle22Bb,
        )
        // This is a decorative image with no content description. It keeps its normal orientation
        // and is centered by the column's horizontal alignment.
        Image(
            painter = painterResource(DrawableIds.menuIcon),
            contentDescription = null,
        )
    }
}
