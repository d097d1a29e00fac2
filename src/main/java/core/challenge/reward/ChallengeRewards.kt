/*
 * Renders a horizontal row of challenge rewards, one entry per item in the view state's reward
 * list, with a translated plus sign between neighbours. Each reward is drawn by its subtype: an
 * amount badge sized by badgeSize, a 32dp remote image that reports its event and bonus ids
 * through onAcknowledge when tapped, or a local gift icon with resizing text from the private
 * helper. The caller's colour is passed to the separators, the amount and the plain gift text.
 */
package core.challenge.reward

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import app.icons.IconResources
import app.text.style.Spacing
import app.text.style.TextStyles

import coil.compose.AsyncImage

import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.autoResizeText
import com.jaldavex.core.challenge.R

import app.challenge.amount.BadgeSize
import app.challenge.amount.DradalorChallengeAmount

import translation.translatedString

/**
 * badgeSize affects only dradalor amounts. Gifts use fixed sizes.
 */
@Composable
fun ChallengeRewards(
    viewState: MarketViewStateConverter,
    color: Color,
    modifier: Modifier = Modifier,
    onAcknowledge: (eventId: String, bonusId: String) -> Unit = { _, _ -> },
    badgeSize: BadgeSize = BadgeSize.MEDIUM
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Rewards are drawn in list order; three rewards give two plus signs, one reward gives
        // none, and an empty list leaves the Row empty.
        viewState.rewards.forEachIndexed { index, reward ->
            // Separator between consecutive rewards
            if (index > 0) {
                Text(
                    text = translatedString(R.string.challenge_rewards_plus, "+"),
                    modifier = Modifier.padding(horizontal = Spacing.Xxsmall.value),
                    color = color,
                    style = TextStyles.textStyle22Ba()
                )
            }

            when (reward) {
                is ButtonsViewStateConverter.Back -> {
                    // This is the only branch that uses badgeSize; the other branches use fixed
                    // sizes.
                    DradalorChallengeAmount(
                        amount = reward.amount,
                        size = badgeSize,
                        modifier = Modifier.withTestTag("ChallengeRewardsDradalorChallengeAmount"),
                        color = color
                    )
                }

                is ButtonsViewStateConverter.Acknowledge -> {
                    // remember is positional, so this source belongs to this slot in the loop
                    // rather than to the reward object, and each acknowledge item keeps its own
                    // source across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The local placeholder painter shows until the image at imageUrl loads, and
                    // the 32dp size does not follow badgeSize.
                    AsyncImage(
                        model = reward.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clickableNoIndication(interactionSource) {
                                // Uses the ids of the reward captured in this iteration, so each
                                // image reports its own pair.
                                onAcknowledge(reward.eventId, reward.bonusId)
                            }
                            .withTestTag("ChallengeRewardsGift"),
                        placeholder = painterResource(IconResources.G8),
                        contentScale = ContentScale.Fit
                    )
                }

                is ButtonsViewStateConverter.GarriRioClick -> {
                    // No modifier is passed, so the helper's default Modifier applies.
                    ChallengeRewardsPlainGift(reward.text, color = color)
                }
            }
        }
    }

}

/**
 * Places a fixed 40dp gift drawable beside the text, with an Xxsmall gap between them.
 */
@Composable
private fun ChallengeRewardsPlainGift(text: String, color: Color, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_gift),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // The minimum font size comes from minTextStyle, while the text starts from textStyle28Ba.
        autoResizeText(
            AnnotatedString(text),
            TextStyles.minTextStyle().fontSize,
            style = TextStyles.textStyle28Ba(),
            color = color,
        )
    }
}
