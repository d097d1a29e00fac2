/*
 * Lays out a Rewards list in one row for two places that differ only in text style and gift icon
 * size: 32 dp in probability rows and 24 dp in ranking rows. Both public composables hand off to
 * RewardsRow, which draws the rewards in list order.
 */
package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import reg.jaldavex.sport.R
import theme.body1Bold
import theme.textStyle22Ba

/** The rewards of a probability row: amounts in large text, gifts as the gift icon. */
@Composable
fun RewardsContent(rewards: Rewards, textColor: Color, modifier: Modifier = Modifier) =
    RewardsRow(rewards, textColor, textStyle22Ba, 32, modifier)

/** The rewards of a ranking row, in body text. */
@Composable
fun RewardsLabel(rewards: Rewards, textColor: Color, modifier: Modifier = Modifier) =
    RewardsRow(rewards, textColor, body1Bold, 24, modifier)

@Composable
private fun RewardsRow(rewards: Rewards, textColor: Color, style: TextStyle, iconSize: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For [Amount("10 €"), Item] the row draws 10 €, then +, then the gift icon, each 4 dp
        // apart. An empty list draws an empty Row, and a single reward gets no plus sign.
        rewards.rewards.forEachIndexed { index, reward ->
            // "+" between consecutive rewards
            if (index > 0) Text(text = "+", color = textColor, style = style)
            // Item carries no data, so every gift looks the same. The icon has a null content
            // description, which marks it as decorative.
            when (reward) {
                is Reward.Amount -> Text(text = reward.amount, color = textColor, style = style)
                is Reward.Item -> Image(
                    painter = painterResource(R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp),
                )
            }
        }
    }
}
