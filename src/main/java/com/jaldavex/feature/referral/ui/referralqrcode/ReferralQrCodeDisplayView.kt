/*
 * Draws the referral card: a square QR code area, a hint line and a reward text on a rounded card.
 * The card's width is measured first. The QR bitmap is then made once a size is known. A spinner
 * fills the square until the bitmap arrives, and then the image replaces it. The generated bitmap
 * and the measured side are kept in remembered state, so they survive recomposition but not
 * leaving the composition.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.widget.RichText
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.cardBackgroundColor
import designsystem.getThemeColor121
import designsystem.getThemeColor122
import designsystem.loaderColor
import designsystem.screenBackgroundColor
import designsystem.textStyle14EbCached
import designsystem.textStyle22BbCached
import app.qrcode.QrCodeGenerator

@Composable
fun ReferralQrCodeDisplayView(
    state: ReferralQrCodeViewState
) {
    // Used to turn the measured pixel width into dp and back into pixels for the current screen.
    val density = LocalDensity.current
    // Stays null until the first encode succeeds. Later URL changes keep the old bitmap on screen
    // until the new one replaces it.
    var qrCode by remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    // Zero means the layout has not been measured yet. For example, a 1080 px wide container gives
    // 648 px.
    var side by remember {
        mutableIntStateOf(0)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackgroundColor())
            .onGloballyPositioned {
                // QR code side in pixels: 60% of the container width
                side = (with(density) { it.size.width.toDp().toPx() } * 0.6f).toInt()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.padding(), Spacing.Medium.padding())
                .background(
                    MaterialTheme.colors.cardBackgroundColor(),
                    RoundedCornerShape(Radius.Large.size())
                )
                .padding(vertical = Spacing.Xxxlarge.padding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Square slot at 60% of the card's width. The spinner and image are placed in it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1f)
            ) {
                // Encoding waits for the first layout pass, so the generator never gets a zero
                // size.
                if (side > 0) {
                    // The spinner shows only while no bitmap exists. After the first success it
                    // never returns, even when the URL changes.
                    if (qrCode == null) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colors.loaderColor()
                        )
                    }
                    // Runs again only when the URL changes. A later change in `side` does not make
                    // a new bitmap. If the generator returns null, `qrCode` keeps its previous
                    // value.
                    LaunchedEffect(state.qrCodeUrl) {
                        QrCodeGenerator.encodeBitmap(state.qrCodeUrl, side, side)?.let {
                            qrCode = it.asImageBitmap()
                        }
                    }
                }
                // Outside the `side` check, so once a bitmap exists it is drawn on every
                // recomposition.
                qrCode?.let {
                    Image(
                        bitmap = it,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = Spacing.Medium.padding())
                    )
                }
            }
            // Centered title under the code, taken straight from the state.
            Text(
                state.qrHint,
                modifier = Modifier.padding(top = Spacing.Small.padding()),
                color = MaterialTheme.colors.getThemeColor121(),
                style = textStyle22BbCached,
                textAlign = TextAlign.Center
            )
            // Styled reward text, justified so that long lines fill the card's width.
            RichText(
                state.rewardText,
                modifier = Modifier.padding(top = Spacing.Small.padding()),
                color = MaterialTheme.colors.getThemeColor122(),
                style = textStyle14EbCached,
                textAlign = TextAlign.Justify
            )
        }
    }
}
