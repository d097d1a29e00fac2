/*
 * Draws the Valnofen mission banner as a fixed 140dp card: a cropped background image darkened by
 * overlays, a top row with a countdown timer and close button, and the mission conditions pushed
 * to the bottom. The Box stacks the image under a Column, so all text and controls sit above the
 * picture. Clicks are passed up through the close and rules callbacks, and the banner keeps no
 * state of its own.
 */
package valnofen.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.style.Sizing
import app.text.style.Spacing
import app.text.style.bannerBackgroundColor
import app.text.style.imageOverlayColor
import app.ui.components.drawBottomOverlay
import app.ui.theme.surfaceColor
import coil.compose.AsyncImage
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.tactics.timer.TimerType
import mission.banner.MissionBannerState
import reg.jaldavex.sport.R

@Composable
fun ValnofenBannerComponent(
    viewState: MissionBannerState.Valnofen,
    onCloseClicked: () -> Unit,
    onRulesClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colors are read here because MaterialTheme.colors can only be read in composable scope, not
    // inside the drawWithContent lambda.
    val colors = MaterialTheme.colors
    val blackOverlay = colors.imageOverlayColor
    val surfaceOverlay = colors.surfaceColor

    // The background color shows under the image while it has not loaded, and TopStart anchors
    // both layers at the top left.
    Box(
        modifier = modifier
            .height(140.dp)
            .background(colors.bannerBackgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // Decorative image with no content description, cropped to fill the whole banner.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // draw the image, then tint it and overlay its bottom part
                    drawContent()
                    // drawRect with no size covers the full drawing area, so the tint spreads
                    // evenly before the bottom overlay is drawn over it.
                    drawRect(color = blackOverlay)
                    drawBottomOverlay(surfaceOverlay, scaleFactor = 0.2f)
                },
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(Spacing.Small.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The finish callback is empty, so the banner itself does nothing when the
                // deadline passes.
                TimerComponent(
                    deadline = viewState.endLocalTimestamp,
                    type = TimerType.DEFAULT,
                    onTimerFinished = { },
                )

                // A weighted spacer takes the free width, pushing the close button to the right
                // edge.
                Spacer(
                    modifier = Modifier.weight(1f),
                )

                IconButton(
                    onClick = onCloseClicked,
                    modifier = Modifier.size(Sizing.Medium.value),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.close),
                    )
                }
            }

            // With the Box capped at 140dp, this weighted spacer fills the leftover height and
            // pins the conditions content to the bottom of the banner.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            // Conditions are always shown here, and the card's secondary click is routed to
            // onRulesClicked.
            LargeCardBottomContent(
                viewState = MissionCardContentViewState(
                    label = viewState.text,
                    minStake = viewState.minStake,
                    minOdds = viewState.minOdds,
                    minSelectionsCount = viewState.minSelectionsCount,
                    isConditionsVisible = true,
                ),
                specs = MissionCardContentSpecs(MissionWidgetKind.LEGEND),
                onSecondaryClick = onRulesClicked,
            )
        }
    }
}
