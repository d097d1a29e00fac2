/*
 * Draws a wide, short challenge card with three layers: a background image, jersey images in an
 * inset rounded frame, and a centered column of logo, one-line title and resizing description. The
 * title and description are view state values passed through resolveString before display. A tap
 * reports the view state's id and hasAnyEligibleBet to onCardClicked, the same callback shape the
 * large card uses. The composable keeps no state; everything it shows comes from
 * WelritroSmallCardViewState.
 */
package app.welritro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.mission.ui.WelritroSmallCardViewState
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.f2
import app.ui.highlightColor
import compose.text.stringResource as resolveString

/**
 * The caller's modifier is applied first, ahead of the card's own width, aspect ratio and
 * clipping.
 */
@Composable
internal fun WelritroSmallCard(
    viewState: WelritroSmallCardViewState,
    onCardClicked: (missionId: String, hasBetEligibleForMission: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // At 300dp wide, the 2.3783784 ratio gives a height of about 126dp. With no contentAlignment,
    // children sit at the top start, so the jersey frame is pinned to the card's top edge. clip
    // precedes clickable, so the ripple keeps the rounded shape.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .aspectRatio(2.3783784f)
                .clip(shape = RoundedCornerShape(Radius.Large.value))
                .clickable { onCardClicked(viewState.id, viewState.hasAnyEligibleBet) }
                .withTestTag("ZenvazaChallengeSmallCard"),
    ) {
        WelritroChallengeCardBackground(
            viewState.backgroundImage,
            modifier =
                Modifier
                    .fillMaxSize(),
        )
        // Padding comes before clip, so the clip follows the inset frame and not the card edge.
        // The jerseys are shifted down by offset, which moves them without resizing this box, so
        // the part pushed below its bounds is cut off here.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Xsmall.value)
                    .clip(shape = RoundedCornerShape(Radius.Large.value)),
        ) {
            WelritroChallengeCardJerseys(
                homeImageUrl = viewState.homeTeamJerseyImage,
                awayImageUrl = viewState.awayTeamJerseyImage,
                displayType = ActivationCodeComponent.SMALL_CARD,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(ActivationCodeComponent.SMALL_CARD.aspectRatio)
                        .padding(horizontal = Spacing.Large.value, vertical = Spacing.Xsmall.value)
                        .offset(y = Spacing.Xsmall.value)
                        .withTestTag("ZenvazaChallengeSmallCardJerseys"),
            )
        }
        // The 60dp horizontal padding confines the text to the middle of the card. spacedBy puts
        // Spacing.Xxsmall between the logo, title and description.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 60.dp, vertical = Spacing.Large.value),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo gets a fixed 28dp height, and its width follows the image's proportions.
            AsyncImage(
                model = viewState.logoUrl,
                contentDescription = null,
                modifier = Modifier.height(28.dp),
                contentScale = ContentScale.FillHeight,
            )
            // The title is kept to one line and ends in an ellipsis when it is too long.
            Text(
                text = resolveString(viewState.title),
                modifier = Modifier.withTestTag("ZenvazaChallengeSmallCardTitle"),
                color = highlightColor(MaterialTheme.colors),
                style = TextStyles.textStyle14Ba(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // AutoResizeText takes an AnnotatedString, so the resolved plain string is wrapped
            // first. minFontSize sets 8sp as the lower size limit, and the text is held to two
            // lines with an ellipsis.
            AutoResizeText(
                text = AnnotatedString(resolveString(viewState.description)),
                minFontSize = 8.sp,
                modifier = Modifier.withTestTag("ZenvazaChallengeSmallCardDescription"),
                color = f2(MaterialTheme.colors),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                maxLines = 2,
                textStyle = TextStyles.textStyle12BbCached(),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
