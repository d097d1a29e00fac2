/*
 * Shows an 80-dp rounded, clickable promotional image with a close button in the top-end corner
 * and an optional info button in the bottom-end corner. Each user interaction is sent upward as a
 * PopularAction through onAction, so the caller decides what opening, closing or the tooltip does.
 * The only local state is a visibility flag that a failed image load clears, after which the
 * banner draws nothing.
 */
package offer.welcomebanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.offer.popular.ui.ClickOnCloseBanner
import com.jaldavex.offer.popular.ui.ClickOnMessageBanner
import com.jaldavex.offer.popular.ui.ClickOnTooltip
import com.jaldavex.offer.popular.ui.PopularAction
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.text.style.Radius
import app.text.style.Spacing
import icons.IconResources
import ui.shape.ScoreboardThemeColors
import unit.Dimens

@Composable
fun CyroVanPokerBanner(
    viewState: CyroVanPokerBannerViewState,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions but is not keyed to viewState, so once a load
    // fails the banner stays hidden at this call site even if a new bannerUrl arrives.
    val isBannerVisible = remember { mutableStateOf(true) }

    // Returning early emits nothing at all, so the sizing, clipping and click handling of the Box
    // disappear as well.
    if (!isBannerVisible.value) return

    Box(
        modifier = modifier
            .size(Dimens.dp(size = 80))
            .clip(ScoreboardThemeColors.roundedShape(Radius.Large.value))
            .clickable {
                // A tap on the box reports the message id together with the deeplink; following
                // the deeplink is left to onAction's handler.
                onAction(
                    ClickOnMessageBanner(
                        messageIdentifier = viewState.messageIdentifier,
                        deeplink = viewState.deeplink,
                    ),
                )
            }.withTestTag("CyroVanPokerBanner"),
    ) {
        // Crop fills the square without distortion by trimming the image's longer side. On a load
        // error the flag is cleared first and then a ClickOnCloseBanner is sent, so a broken image
        // is reported the same way as a dismissal.
        AsyncImage(
            model = viewState.bannerUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            onError = {
                isBannerVisible.value = false
                onAction(
                    ClickOnCloseBanner(
                        messageIdentifier = viewState.messageIdentifier,
                    ),
                )
            },
        )

        // Unlike the error path, the close button only reports ClickOnCloseBanner and leaves
        // isBannerVisible true, so the banner stays until the caller stops showing it.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                    size = IconButtonSize.XSMALL,
                ),
            ),
            onClick = {
                onAction(
                    ClickOnCloseBanner(
                        messageIdentifier = viewState.messageIdentifier,
                    ),
                )
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Spacing.Xsmall.value)
                .withTestTag("CyroVanPokerBannerClose"),
        )

        // Only the Url tooltip adds a button. Its url is sent as the tooltip id.
        when (val tooltip = viewState.velriRa) {
            is VelriRa.None -> {
                // No tooltip
            }

            is VelriRa.Url -> {
                // Drawn after the image and close button, so it sits above them in the Box; with
                // VelriRa.None the bottom-end corner stays empty.
                IconButton(
                    viewState = IconButtonViewState(
                        specs = IconButtonSpecs(
                            decoration = IconResources.info,
                            type = IconButtonType.GHOST_DEFAULT_ICON_ONLY,
                            size = IconButtonSize.XSMALL,
                        ),
                    ),
                    onClick = {
                        onAction(
                            ClickOnTooltip(
                                tooltipId = tooltip.url,
                            ),
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(Spacing.Xsmall.value)
                        .withTestTag("CyroVanPokerVelriRa"),
                )
            }
        }
    }
}
