/*
 * Renders one leaderboard row as an 80dp rounded card whose colors all come from
 * viewState.specs.type. While loading it shows only a loader; otherwise it shows the rank position
 * column, the player's name and points, and a trailing slot chosen by the subtype of
 * informationViewState. The position column stacks an optional up arrow, then either a text label
 * or a looping cup animation, then an optional down arrow, all driven by positionViewState. Reward
 * clicks go unchanged to LeaderboardRewards through onRewardClick, whose default ignores both
 * strings.
 */
package leaderboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.leaderboard.ui.SubCategory
import app.text.style.Dimens
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.TextStyles
import app.challenge.ui.ChallengeLoader
import app.challenge.rewards.LeaderboardRewards
import app.extensions.doNothing
import compose.text.viewStateStringResourceWithPreview

@Composable
fun LeaderboardRankComponent(
    viewState: LeaderboardRankViewState,
    modifier: Modifier = Modifier,
    onRewardClick: (String, String) -> Unit = { _, _ -> }
) {
    // The clip comes before the background so the fill follows the rounded corners; with the order
    // reversed, the square background would show outside the curve.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(viewState.specs.type.background)
    ) {
        // When loading, the loader fills the whole card and none of the row content below is
        // composed.
        if (viewState.isLoading) {
            ChallengeLoader(Modifier.fillMaxSize())
        } else {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.Small.value, vertical = Dimens.Xxsmall.value),
                horizontalArrangement = Arrangement.spacedBy(Dimens.Xsmall.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LeaderboardRankPosition(
                    viewState = viewState
                )
                // This column is the only weighted child in the NoneState and RewardState
                // branches, so it takes all width left after the fixed 32dp position column, the
                // spacing and any rewards. In the InformationState branch it splits the remaining
                // width 3:7 with the information text.
                Column(
                    modifier = Modifier
                        .weight(0.3f)
                ) {
                    Text(
                        text = viewState.playerName,
                        modifier = Modifier.withTestTag("LeaderboardRankingComponentUsername"),
                        color = viewState.specs.type.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.textStyle16Ca()
                    )
                    Text(
                        text = viewStateStringResourceWithPreview(viewState.points, "123 points"),
                        modifier = Modifier.withTestTag("LeaderboardRankingComponentPoints"),
                        color = viewState.specs.type.pointsColor,
                        style = TextStyles.captionTextStyle()
                    )
                }
                // NoneState leaves the trailing slot empty, which lets the name and points column
                // expand as far as the card's end padding.
                when (val status = viewState.informationViewState) {
                    is RankStatus.NoneState -> {
                        doNothing()
                    }

                    is RankStatus.InformationState -> {
                        // The text is end-aligned and capped at three lines with an ellipsis,
                        // because the 80dp card height limits how much can show.
                        Text(
                            text = viewStateStringResourceWithPreview(status.information, "Still 12 places to go to get a reward !"),
                            modifier = Modifier
                                .weight(0.7f)
                                .withTestTag("LeaderboardRankingComponentInformation"),
                            color = viewState.specs.type.textColor,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = TextStyles.captionTextStyle()
                        )
                    }

                    is RankStatus.RewardState -> {
                        // No weight is passed here, so the rewards are measured at their own width
                        // before the weighted column gets the rest.
                        LeaderboardRewards(
                            status.rewards,
                            viewState.specs.type.textColor,
                            Modifier.withTestTag("LeaderboardRankingComponentReward"),
                            onRewardClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LeaderboardRankPosition(
    viewState: LeaderboardRankViewState,
    modifier: Modifier = Modifier
) {
    // Fixed at 32dp wide and full row height, with centered arrangement, so the label or cup stays
    // centered between the arrow slots.
    Column(
        modifier = modifier
            .width(32.dp)
            .fillMaxHeight()
            .withTestTag("LeaderboardRankingComponentPosition"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same size modifier is shared by both arrows, and a hidden arrow becomes a Spacer
        // with this size. The label therefore keeps the same vertical position whatever the arrow
        // visibility.
        val iconModifier = Modifier.size(IconSize.Medium.value)
        LeaderboardRankPositionIconUp(viewState.positionViewState.isUpArrowVisible, iconModifier)
        when (val status = viewState.positionViewState) {
            is PositionViewState.Label -> {
                // Starts at the title style's font size, with minFontSize set to textStyle14Ba's
                // size, on a single line inside the 32dp column.
                AutoResizeText(
                    text = AnnotatedString(status.text),
                    minFontSize = TextStyles.textStyle14Ba().fontSize,
                    color = viewState.specs.type.textColor,
                    maxLines = 1,
                    textStyle = TextStyles.textStyle14Ba().copy(fontSize = TextStyles.titleTextStyle().fontSize),
                )
            }

            is PositionViewState.Cup -> {
                // The composition loads from the raw resource and is null until ready; during that
                // time LottieAnimation draws nothing.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(status.cupResId)
                )
                // Plays forever, and restartOnPlay restarts it from the beginning whenever
                // playback starts again.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever
                )
                // The 32dp size matches the column width; Crop fills that square and may trim the
                // animation's edges.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
        LeaderboardRankPositionIconDown(viewState.positionViewState.isDownArrowVisible, iconModifier)
    }
}

/**
 * Shared by the up and down wrappers, so both arrows behave the same and differ only in the raw
 * resource they play.
 */
@Composable
private fun LeaderboardRankPositionIcon(
    isVisible: Boolean,
    iconResId: Int,
    modifier: Modifier = Modifier
) {
    if (isVisible) {
        // Composed only while visible, so hiding an arrow drops its animation state, and showing
        // it again reloads the animation and starts it over.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(iconResId)
        )
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        // FillBounds stretches the animation to the caller's modifier size, which in the position
        // column is IconSize.Medium.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            contentScale = ContentScale.FillBounds
        )
    } else {
        // Takes the same modifier as the animation so the hidden slot keeps its space in the
        // layout.
        Spacer(modifier = modifier)
    }
}

@Composable
fun LeaderboardRankPositionIconDown(isVisible: Boolean, modifier: Modifier = Modifier) {
    // Passes SubCategory.DOWN as the raw animation resource.
    LeaderboardRankPositionIcon(isVisible = isVisible, iconResId = SubCategory.DOWN, modifier = modifier)
}

@Composable
fun LeaderboardRankPositionIconUp(isVisible: Boolean, modifier: Modifier = Modifier) {
    // Passes SubCategory.UP as the raw animation resource.
    LeaderboardRankPositionIcon(isVisible = isVisible, iconResId = SubCategory.UP, modifier = modifier)
}
