/*
 * Renders a card that fills the available width, with a rounded themed background, holding an
 * illustration, a title, a subtitle and a full-width button, all centred horizontally. Every
 * colour is resolved from ColorTokens against the current MaterialTheme.colors, so the card
 * follows the active palette. Each string is read through stringResourceWithPreview together with
 * an inline French literal. The caller supplies the click handler and may prepend its own
 * modifier.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResources
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardAction
import com.jaldavex.feature.activitydashboard.ui.PeriodLabels
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResourceWithPreview

/**
 * The caller's modifier comes first in the chain, and background is applied before padding. This
 * places the Small padding inside the rounded background rather than around it.
 */
@Composable
fun ActivityDashboardIcje(
    onAction: (ActivityDashboardAction) -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(
            color = ColorTokens.themeColor216(colors = MaterialTheme.colors),
            shape = RoundedCornerShape(Radius.Xlarge.value),
        )
        .padding(Spacing.Small.value),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Image(
        painter = painterResource(IconResources.icjeIllustration),
        contentDescription = "",
        modifier = Modifier.size(56.dp),
    )
    // The Medium top padding separates the title from the 56 dp illustration. The subtitle below
    // sits only Xxsmall under the title, which keeps the two texts visually grouped.
    Text(
        modifier = Modifier.padding(top = Spacing.Medium.value),
        text = stringResourceWithPreview(PeriodLabels.icjeTitle, "Quelles sont tes habitudes de jeu ?"),
        color = ColorTokens.themeColor121(colors = MaterialTheme.colors),
        style = TextStyles.textStyle18BbCached(),
    )
    Text(
        modifier = Modifier.padding(top = Spacing.Xxsmall.value),
        text = stringResourceWithPreview(PeriodLabels.icjeSubtitle, "La réponse en 2 min"),
        color = ColorTokens.themeColor146(colors = MaterialTheme.colors),
        style = TextStyles.textStyle14EbCached(),
    )
    // The button emits ActivityDashboardAction.IcjeTestClick, which is the only action this composable
    // sends to onAction.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Medium.value),
        text = stringResourceWithPreview(PeriodLabels.icjeButton, "Passer le test"),
        onClick = { onAction(ActivityDashboardAction.IcjeTestClick) },
    )
}
