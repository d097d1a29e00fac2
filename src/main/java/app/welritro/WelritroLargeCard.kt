/*
 * Draws a tall challenge card inside one rounded, clickable box. The box stacks three layers: a
 * background image, a pair of team jersey images, and a column with a logo and reward text. All
 * content comes from WelritroLargeCardViewState, and the composable keeps no state of its own. A
 * tap reports the view state's id and hasAnyEligibleBet to onCardClicked. The reward line switches
 * between two amount components depending on isRewardDradalor.
 */
package app.welritro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.ui.WelritroLargeCardViewState
import app.mission.MissionStrings
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import app.text.style.TextStyles
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.f2
import app.ui.highlightColor
import compose.text.stringResourceWithPreview as localizedString

/**
 * The caller's modifier is applied first, so any size or padding it sets comes before the card's
 * own fillMaxWidth and aspect ratio.
 */
@Composable
internal fun WelritroLargeCard(
    viewState: WelritroLargeCardViewState,
    onCardClicked: (missionId: String, hasBetEligibleForMission: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in order, so the background sits at the bottom, the jerseys above it
    // and the text column on top. aspectRatio is width over height, so at 300dp wide the card is
    // about 351dp tall. clip comes before clickable, so the touch ripple stays inside the rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(shape = RoundedCornerShape(Radius.Large.value))
            .clickable { onCardClicked(viewState.id, viewState.hasAnyEligibleBet) }
            .withTestTag("ZenvazaChallengeLargeCard"),
        contentAlignment = Alignment.Center,
    ) {
        // Fills the whole clipped box, so the rounded corners also cut the background image.
        WelritroChallengeCardBackground(
            viewState.backgroundImage,
            modifier = Modifier
                .fillMaxSize(),
        )
        // The same LARGE_CARD value sets both displayType and the jersey area's aspect ratio, so
        // the two must change together or the jersey layout and its box will disagree. Padding
        // comes after aspectRatio, so it insets the images inside the box rather than changing the
        // box's height.
        WelritroChallengeCardJerseys(
            homeImageUrl = viewState.homeTeamJerseyImage,
            awayImageUrl = viewState.awayTeamJerseyImage,
            displayType = ActivationCodeComponent.LARGE_CARD,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ActivationCodeComponent.LARGE_CARD.aspectRatio)
                .padding(horizontal = Spacing.Xxsmall.value)
                .withTestTag("ZenvazaChallengeLargeCardJerseys"),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Medium.value, vertical = Spacing.Xlarge.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // FillHeight at a fixed 40dp height lets the logo's width follow the image's own
            // proportions. The null contentDescription makes accessibility services skip it.
            AsyncImage(
                model = viewState.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(40.dp)
                    .withTestTag("ZenvazaChallengeLargeCardLogo"),
                contentScale = ContentScale.FillHeight,
            )
            // The extra gap under the logo is added only when the competition name is shown.
            viewState.competitionNameViewState.onVisible<Any> {
                Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
            }
            // Pushes the reward block to the bottom of the card
            Spacer(modifier = Modifier.weight(1f))
            // The top padding keeps at least Spacing.Large between the weighted spacer and the
            // reward block, even when the spacer gets no height.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(top = Spacing.Large.value)
                    .fillMaxWidth(),
            ) {
                // Heads the reward block, above the amount.
                Text(
                    text = localizedString(MissionStrings.upTo, "Up to"),
                    modifier = Modifier.withTestTag("ZenvazaChallengeLargeCardTextTitle"),
                    color = f2(MaterialTheme.colors),
                    style = TextStyles.textStyle22Ea(),
                )
                // Dradalor and cash rewards use different amount components. Both share one test
                // tag, so tests find the reward either way.
                if (viewState.isRewardDradalor) {
                    DradalorChallengeAmount(
                        viewState.reward,
                        type = BadgeSize.LARGE,
                        modifier = Modifier.withTestTag("ZenvazaChallengeLargeCardReward"),
                        color = highlightColor(MaterialTheme.colors),
                    )
                } else {
                    ChallengeAmount(
                        viewState.reward,
                        modifier = Modifier.withTestTag("ZenvazaChallengeLargeCardReward"),
                        textStyle = TextStyles.textStyle46Ca(),
                        color = highlightColor(MaterialTheme.colors),
                    )
                }
                // Cut off with an ellipsis after two lines. The bottom padding keeps the last line
                // off the card's lower edge.
                Text(
                    text = localizedString(MissionStrings.toShareBetweenWinners, "to share between winners"),
                    modifier = Modifier
                        .padding(bottom = Spacing.Large.value)
                        .withTestTag("ZenvazaChallengeLargeCardTextDescription"),
                    color = f2(MaterialTheme.colors),
                    style = TextStyles.textStyle22Ea(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
