package app.jalvedor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.text.style.IconSize
import app.text.style.Spacing
import com.jaldavex.compose.conditional
import icons.IconResources
import app.ui.shape.PercentCornerShape

/**
 * When isDimmed is false only the first icon is drawn, unclipped; when true it is clipped to
 * PercentCornerShape(0.8f) and a round overlay icon follows it.
 */
@Composable
fun DualVirtualSportIcon(
    resId: Int,
    isDimmed: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize.Small.size)
                .conditional(isDimmed) { clip(PercentCornerShape(0.8f)) },
        )

        // The second icon is pulled back so it overlaps the clipped first one
        if (isDimmed) {
            // offset moves only where the image is drawn, not its layout slot, so the Row still
            // reserves the full icon width.
            Image(
                painter = painterResource(id = IconResources.virtualSportOverlay),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Small.size)
                    .offset(x = -Spacing.Space50.value)
                    .clip(CircleShape),
            )
        }
    }
}
