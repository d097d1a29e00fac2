/*
 * Draws one onboarding step as a centered column with an icon above one line of centered text. The
 * caller's modifier comes first, followed by the step's own horizontal and top padding.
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.mission.DrawableIds
import app.mission.MissionStrings
import app.text.style.Spacing
import app.text.style.textStyle22Bb
import app.text.style.themeColor136
import compose.text.stringResourceWithPreview

@Composable
fun CardStep(modifier: Modifier = Modifier) {
    // This step pads the top, where the sibling steps pad the bottom. spacedBy puts a gap only
    // between the two children and none at the edges.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Small.size)
            .padding(top = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shared menuIcon drawable is turned 180 degrees here, and its null contentDescription
        // keeps it out of accessibility announcements.
        Image(
            painter = painterResource(DrawableIds.menuIcon),
            contentDescription = null,
            modifier = Modifier.rotate(180f),
        )
        // fillMaxWidth lets TextAlign.Center center each wrapped line across the whole column.
        // horizontalAlignment only centers the narrower image.
        Text(
            text = stringResourceWithPreview(
                MissionStrings.missionOnboardingCardStep,
                preview = "Click on a challenge card and go directly to all the eligible games",
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle22Bb,
        )
    }
}
