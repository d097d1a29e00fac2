/*
 * Lays out the eligibility banner as one full-width row driven entirely by
 * ValnofenEligibilityViewState: an optional icon, the text, and an optional trailing arrow. It
 * keeps no state of its own and takes no click handler.
 */
package valnofen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor121
import app.ui.components.ImageComponent
import icons.IconResources
import tokens.SizeTokens

/**
 * The mission-eligibility banner of a bet (bet slip and My Bets): the mission's icon, its text and,
 * when the banner leads to the mission, an arrow. Draws nothing while hidden.
 */
@Composable
fun ValnofenEligibility(viewState: ValnofenEligibilityViewState, modifier: Modifier = Modifier) {
    // Returning before the Row means a hidden banner takes no space, not an empty padded row.
    if (!viewState.isVisible) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.value, vertical = Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an iconSource the row starts with the text, and no space is kept for the icon.
        viewState.iconSource?.let { ImageComponent(it, Modifier.size(SizeTokens.Small)) }
        // weight(1f) gives the text all the width the icon and arrow leave, so the arrow stays at
        // the end edge however long the text is.
        Text(
            text = viewState.text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Spacing.Xsmall.value),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle10EbCached,
        )
        if (viewState.showArrow) {
            Icon(
                painter = painterResource(IconResources.ic_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(SizeTokens.Small),
            )
        }
    }
}
