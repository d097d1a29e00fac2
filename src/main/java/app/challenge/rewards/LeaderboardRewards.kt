package app.challenge.rewards

import app.challenge.amount.BadgeSize
import app.challenge.amount.DradalorChallengeAmount
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.withTestTag
import app.text.style.Spacing
import app.text.style.TextStyles
import icons.IconResources
import app.compose.res.ImageRequestDefaults
import compose.text.stringResourceWithPreview
import translations.StringResources

/**
 * Composable function to display leaderboard rewards.
 *
 * This function arranges rewards horizontally, displaying either a dradalor challenge amount or a gift image.
 * It also shows a "+" symbol between rewards if there is more than one.
 *
 * @param viewState The state containing the list of rewards to be displayed.
 * @param textColor The color used for the "+" text that appears between rewards and for the dradalor amount.
 * @param modifier The modifier to be applied to the layout of the [LeaderboardRewards].
 * @param onGiftClick Callback triggered when a gift image is clicked. Provides the explanation image URL and description.
 * @param badgeSize Specifies the size of the dradalor badge. Default is `BadgeSize.MEDIUM`.
 */
@Composable
internal fun LeaderboardRewards(
    viewState: MissionRewards,
    textColor: Color,
    modifier: Modifier = Modifier,
    onGiftClick: (explanationImageUrl: String, description: String) -> Unit = { _, _ -> },
    badgeSize: BadgeSize = BadgeSize.MEDIUM
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rewards are drawn in list order, and an empty list leaves the Row empty.
        viewState.rewards.forEachIndexed { index, reward ->
            if (index > 0) {
                Text(
                    text = stringResourceWithPreview(StringResources.plus, "+"),
                    modifier = Modifier.padding(horizontal = Spacing.Xxsmall.value),
                    color = textColor,
                    style = TextStyles.textStyle22Ba()
                )
            }

            when (reward) {
                is RewardItem.Dradalor -> {
                    // The amount shares textColor with the "+" separators, so both read in the
                    // same colour.
                    DradalorChallengeAmount(
                        amount = reward.amount,
                        type = badgeSize,
                        modifier = Modifier.withTestTag("LeaderboardRewardsDradalorChallengeAmount"),
                        color = textColor
                    )
                }

                is RewardItem.Gift -> {
                    // The gift icon stands in while the remote image at imageUrl loads.
                    val placeholder = ImageRequestDefaults.painterResource(IconResources.gift)
                    // The interaction source is remembered by its position in the loop, not by the
                    // reward, so reordered rewards can reuse one another's source.
                    val interactionSource = remember { MutableInteractionSource() }
                    // A tap passes explanationImageUrl and description to onGiftClick, not the
                    // imageUrl that is shown here.
                    AsyncImage(
                        model = reward.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clickableNoIndication(
                                interactionSource = interactionSource,
                                onClick = {
                                    onGiftClick(
                                        reward.explanationImageUrl,
                                        reward.description
                                    )
                                }
                            )
                            .withTestTag("LeaderboardRewardsGift"),
                        placeholder = placeholder,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
