/*
 * Draws a rounded, tinted card with a title and a centred description from a NoTaxBannerViewState,
 * and places icon buttons over its corners. The text goes through
 * viewStateStringResourceWithPreview, and the buttons call the caller's callbacks directly. The
 * banner keeps no state of its own, so closing it only takes effect when the caller changes or
 * drops the state. A close button appears only when isDismissible is true, while the tooltip
 * button is always shown.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor136
import app.text.style.themeColor148
import compose.text.viewStateStringResourceWithPreview
import icons.IconResources

@Composable
internal fun NoTaxBanner(
    state: NoTaxBannerViewState,
    onTooltipClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill is cut to the rounded corners, and swapping them
    // would paint square corners. The Box lets the buttons lie over the text through align instead
    // of taking layout space.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Radius.Large.value))
            .background(color = MaterialTheme.colors.themeColor148)
            .withTestTag("NoTaxBanner"),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth gives the centring the full banner width, and no room is set aside for the
        // corner buttons, so long text can pass under them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = viewStateStringResourceWithPreview(state.title),
                color = MaterialTheme.colors.themeColor136,
                style = TextStyles.TextStyle22Ea,
            )
            Text(
                text = viewStateStringResourceWithPreview(state.description),
                color = MaterialTheme.colors.themeColor136,
                textAlign = TextAlign.Center,
                style = TextStyles.TextStyle12BbCached,
            )
        }
        // When false, no close button is composed at all, so the top end corner stays empty and
        // onCloseClick can never fire.
        if (state.isDismissible) {
            IconButton(
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = IconButtonSize.XSMALL,
                    ),
                ),
                onClick = { onCloseClick() },
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(all = Spacing.Xsmall.value)
                    .withTestTag("NoTaxBannerClose"),
            )
        }

        // The tooltip button has no condition, and onTooltipClick is passed straight through as
        // its click handler.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.tooltip,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.XSMALL,
                ),
            ),
            onClick = onTooltipClick,
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(all = Spacing.Xsmall.value)
                .withTestTag("NoTaxVelriRa"),
        )
    }
}
