/*
 * Lays out home and away jersey images side by side, each loaded from a URL and faded out toward
 * the bottom. The ActivationCodeComponent supplies the shared aspect ratio, horizontal offset,
 * tilt and stacking order, so the two jerseys mirror each other from one set of values.
 */
package app.welritro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import icons.IconResources
import painter.placeholderPainter as painterClubFallbackResource

@Composable
fun WelritroChallengeCardJerseys(
    modifier: Modifier = Modifier,
    homeImageUrl: String = "",
    awayImageUrl: String = "",
    displayType: ActivationCodeComponent
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The home jersey shifts right by jerseyOffset and tilts opposite to the away jersey. With
        // equal weights each jersey takes half the row before the offsets pull them toward each
        // other, and zIndex decides which one draws on top.
        JerseyImage(
            imageUrl = homeImageUrl,
            aspectRatio = displayType.aspectRatio,
            modifier = Modifier
                .offset(x = displayType.jerseyOffset.dp)
                .weight(1f)
                .rotate(displayType.rotation * -1f)
                .zIndex(displayType.homeZIndex)
        )
        JerseyImage(
            imageUrl = awayImageUrl,
            aspectRatio = displayType.aspectRatio,
            modifier = Modifier
                .offset(x = -displayType.jerseyOffset.dp)
                .weight(1f)
                .rotate(displayType.rotation)
                .zIndex(displayType.awayZIndex)
        )
    }
}

@Composable
fun JerseyImage(
    imageUrl: String,
    aspectRatio: Float,
    modifier: Modifier = Modifier,
) {
    // AsyncImage shows this placeholder painter while the jersey image is loading.
    val painter = painterClubFallbackResource(IconResources.jerseyPlaceholder)

    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .aspectRatio(aspectRatio)
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                // drawContent must run first so the gradient has pixels to mask. DstIn keeps the
                // drawn image scaled by the gradient's alpha, and the Offscreen layer confines
                // that masking to this image rather than the content beneath it. The top 40% stays
                // opaque and fades to transparent by 80% of the height.
                drawContent()
                // Mask the image with a vertical alpha gradient
                drawRect(
                    brush = Brush.verticalGradient(
                        colorStops = *arrayOf(
                            0.4f to Color.Black,
                            0.8f to Color.Transparent
                        ),
                    ),
                    blendMode = BlendMode.DstIn
                )
            },
        placeholder = painter,
        contentScale = ContentScale.Crop
    )
}
