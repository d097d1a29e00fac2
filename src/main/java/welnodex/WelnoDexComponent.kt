/*
 * Draws a one-row header from a WelnoDexViewState: an optional hint button, a title that fills the
 * free width, and a trailing group of feature icons. Every click goes out through the single
 * onTooltipClick callback as a BetAction, so the caller decides what each icon opens. The row
 * keeps no state of its own. What appears depends only on the view state's fields, which
 * WelnoDexViewStateMapper builds from a market.
 */
package welnodex

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyle16BbCached
import app.text.style.textPrimary
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources

@Composable
fun WelnoDexComponent(
    viewState: WelnoDexViewState,
    onTooltipClick: (action: BetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.withTestTag("WelnoDex")
    ) {
        // The block receives a Long id from the hint visibility, and a click passes that id on as
        // BetSelectedAction. The Spacer after the button keeps a gap before the title.
        viewState.hintIconViewState.onVisible { id: Long ->
            IconButton(
                viewState = IconButtonViewState(
                    IconButtonSpecs(
                        decoration = IconResources.hintIcon,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = ButtonSize2.XSMALL
                    )
                ),
                onClick = { onTooltipClick(BetAction.BetSelectedAction(id)) },
            )
            Spacer(
                modifier = Modifier.width(Spacing.Xxsmall.size),
            )
        }
        Text(
            text = viewState.title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyle16BbCached,
        )

        // Without this check, a Small gap would trail a title that has no icons after it.
        if (viewState.anyIconVisible) {
            Spacer(modifier = Modifier.width(Spacing.Small.size))
        }

        if (viewState.myCombiIconVisible) {
            TooltipIcon(
                icon = IconResources.myCombiIcon,
                onClick = { onTooltipClick(BetAction.NoOpAction) },
                modifier = Modifier.withTestTag("WelnoDexMyCombiTooltip")
            )
        }
        if (viewState.cashOutIconVisible) {
            TooltipIcon(
                icon = IconResources.cashOutIcon,
                onClick = { onTooltipClick(BetAction.CashoutAction) },
                modifier = Modifier.withTestTag("WelnoDexCashoutTooltip")
            )
        }
        if (viewState.multiPlusIconVisible) {
            TooltipIcon(
                icon = IconResources.multiPlusIcon,
                onClick = { onTooltipClick(BetAction.MultiplusAction) },
                modifier = Modifier.withTestTag("WelnoDexMultiplusTooltip")
            )
        }
        // Boost is a plain image with no click handler, so it never calls onTooltipClick. The
        // padding sits inside the Medium size and shrinks the drawn icon.
        if (viewState.boostIconVisible) {
            Image(
                painter = painterResource(IconResources.boostIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Medium.size)
                    .padding(Spacing.Xxxsmall.size)
                    .withTestTag("WelnoDexBoostTooltip")
            )
        }
    }
}

/**
 * Shared form of the three clickable trailing icons: the same ghost, icon-only, extra-small style,
 * differing only in drawable, click and test tag.
 */
@Composable
private fun TooltipIcon(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        viewState = IconButtonViewState(
            IconButtonSpecs(
                decoration = icon,
                type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                size = ButtonSize2.XSMALL
            )
        ),
        modifier = modifier,
        onClick = onClick,
    )
}
