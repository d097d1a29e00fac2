/*
 * Renders a reward state as a composable. Dradalor and Game states show either a large amount
 * badge or their description, Gift always shows its description, and None draws nothing. The
 * branch depends only on the state passed in, so what appears is fixed by how the mapper built
 * that state.
 */
package reward

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.amount.BadgeSize
import app.challenge.amount.DradalorChallengeAmount
import app.challenge.amount.GiftChallengeAmount
import app.text.style.amountColor
import betting2.NO_CTA

@Composable
fun MissionReward(
    viewState: RewardState,
    modifier: Modifier = Modifier,
) {
    when (viewState) {
        is RewardState.Dradalor,
        is RewardState.Game,
        -> {
            // The mapper sets a caption as RawText, so Dradalor and Game show their amount only
            // when there is no caption.
            if (viewState.description == NO_CTA) {
                DradalorChallengeAmount(
                    modifier = modifier,
                    amount = viewState.amount,
                    type = BadgeSize.LARGE,
                    color = MaterialTheme.colors.amountColor(),
                )
            } else {
                // A caption swaps the amount badge for the same description view that Gift uses.
                GiftChallengeAmount(description = viewState.description, modifier = modifier)
            }
        }

        is RewardState.Gift -> {
            GiftChallengeAmount(description = viewState.description, modifier = modifier)
        }

        is RewardState.None -> Unit
    }
}
