/*
 * Shows an 80dp rounded, clickable banner whose image is loaded from a URL by Coil, and what
 * happens on failure depends on the banner type. On success, the loaded painter goes to the
 * remote-image composable. It crops the image to fill the box and overlays a tooltip button, plus
 * a close button for post-register banners only. On load failure, a pre-register banner shows a
 * bundled drawable instead, while a post-register banner draws nothing and reports the error.
 */
package com.jaldavex.offer.banner.ui.bonus

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import app.extensions.doNothing
import feature.cyrovan.BonusBannerType
import feature.cyrovan.CyroVanBannerViewState

@Composable
internal fun BonusBanner(
    viewState: CyroVanBannerViewState,
    onClick: () -> Unit,
    onTooltipClick: () -> Unit,
    onCloseClick: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // One modifier chain is reused by both the success and fallback content, so height, clipping,
    // click handling and test tag apply to whichever is shown. Clipping before clickable keeps the
    // click indication inside the rounded corners.
    val contentModifier = modifier
        .height(80.dp)
        .clip(RoundedCornerShape(Radius.Large.value))
        .clickable(onClick = onClick)
        .withTestTag("BonusBanner")

    // The outer call gets no modifier, so size, shape and click handling come only from the slot
    // content.
    SubcomposeAsyncImage(
        model = viewState.imageUrl,
        contentDescription = null,
        success = {
            BonusBannerRemoteImage(
                painter = it.painter,
                type = viewState.type,
                onTooltipClick = onTooltipClick,
                onCloseClick = onCloseClick,
                modifier = contentModifier.fillMaxWidth()
            )
        },
        error = {
            when (viewState.type) {
                // Pre-register banners stay visible by falling back to a local drawable resource.
                BonusBannerType.PreRegister -> BonusBannerFallbackImage(
                    imageResId = viewState.fallbackImageResId,
                    modifier = contentModifier.fillMaxWidth()
                )

                BonusBannerType.PostRegister -> {
                    // Keyed on Unit, onError fires once while this error slot stays composed, not
                    // on each recomposition; no content is emitted here.
                    LaunchedEffect(Unit) { onError() }
                }
            }
        },
        contentScale = ContentScale.None,
    )
}

@Composable
fun BonusBannerFallbackImage(
    imageResId: Int,
    modifier: Modifier = Modifier
) {
    // Crop scales the drawable to cover the whole area while keeping its aspect ratio, cutting off
    // any overflow.
    Image(
        modifier = modifier,
        painter = painterResource(imageResId),
        contentDescription = null,
        contentScale = ContentScale.Companion.Crop
    )
}

@Composable
fun BonusBannerRemoteImage(
    painter: Painter,
    type: BonusBannerType,
    onTooltipClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The image is drawn first so the buttons aligned to the Box corners appear on top of it.
    Box(
        modifier = modifier,
    ) {
        Image(
            painter = painter,
            contentScale = ContentScale.Companion.Crop,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
        )

        // Only post-register banners can be dismissed, through a close button in the top-end
        // corner.
        when (type) {
            BonusBannerType.PreRegister -> doNothing()
            BonusBannerType.PostRegister ->
                IconButton(
                    viewState = IconButtonViewState(
                        specs = IconButtonSpecs(
                            decoration = IconResources.close,
                            type = IconButtonType.GHOST_PRIMARY_ALT,
                            size = IconButtonSize.XSMALL
                        )
                    ),
                    onClick = onCloseClick,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Spacing.Xsmall.value),
                )
        }
        // The tooltip button is added for every banner type, in the bottom-end corner.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.tooltip,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = onTooltipClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(Spacing.Xsmall.value),
        )
    }
}
