/*
 * Places the dradalor icon and an amount side by side in a Row. They are centered vertically with
 * a Spacing.Xxsmall gap between them, and the caller's modifier applies to the whole Row.
 */
package app.challenge.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.text.style.Spacing
import app.text.style.themeColor121
import drawables.IconResources
import androidx.compose.ui.res.painterResource

/**
 * Shows the dradalor icon before the amount. BadgeSize sets both the icon size and the text style,
 * so the two stay in step.
 */
@Composable
fun DradalorChallengeAmount(
    amount: String,
    type: BadgeSize,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.themeColor121,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription makes the icon decorative, so accessibility services
        // announce only the amount text.
        Image(
            painter = painterResource(IconResources.dradalorIcon),
            contentDescription = null,
            modifier = Modifier.size(type.getSize()),
        )
        // Passing the amount through ChallengeAmount keeps it on one line with auto-resizing text.
        // The color passes straight through, and BadgeSize replaces the default text style.
        ChallengeAmount(
            amount = amount,
            textStyle = type.getTextStyle(),
            color = color,
        )
    }
}
