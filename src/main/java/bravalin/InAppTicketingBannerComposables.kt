/*
 * Draws a fixed-proportion promotional banner laid over a background picture: a leading image, a
 * text block with a link label, and a trailing image, in one row. Image sizes come from
 * ActivationBottomSheetViewState, texts come from resource strings through
 * stringResourceWithPreview, and colours and text styles come from the app's design tokens. The
 * composable takes no state or callbacks, only a modifier, so it renders the same content each
 * time.
 */
package bravalin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.linklabels.LinkLabel
import com.jaldavex.tactics.linklabels.LinkLabelPlacement
import com.jaldavex.tactics.linklabels.LinkLabelSize
import com.jaldavex.tactics.linklabels.LinkLabelSpecs
import com.jaldavex.tactics.linklabels.LinkLabelType
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import imageresources.painterResource
import inappticketingresources.InAppTicketingImages
import inappticketingresources.InAppTicketingStrings
import stringresources.stringResourceWithPreview

/**
 * Displays an in-app ticketing banner with promotional content.
 *
 * @param modifier [Modifier] applied to the banner container
 */
@Composable
internal fun InAppTicketingBanner(
    modifier: Modifier = Modifier
) {
    // Only the width and height properties of this object are read, for the leading and trailing
    // images.
    val imageSize = ActivationBottomSheetViewState
    // aspectRatio derives height from width, so 352 dp wide gives about 196 dp high. The
    // background is painted with Crop so it fills that box and any overflow is cut off, and
    // padding is applied horizontally only.
    Row(
        modifier = modifier
            .aspectRatio(1.7959183f)
            .paint(
                painterResource(InAppTicketingImages.background),
                contentScale = ContentScale.Crop
            )
            .padding(vertical = 0.dp, horizontal = Spacing.Medium.value),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This image is decorative, so a null contentDescription keeps it out of accessibility
        // announcements. The top padding adds space above its fixed size, which lowers it within
        // the vertically centred row.
        Image(
            painter = painterResource(InAppTicketingImages.leadingImage),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Spacing.Small.value)
                .size(width = imageSize.leadingImageWidth, height = imageSize.leadingImageHeight)
        )
        // Groups the text block and the link label with a Small gap between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With maxLines 1 and no overflow setting, a long title is clipped rather than
                // ellipsised, unlike the subtitle.
                Text(
                    text = stringResourceWithPreview(InAppTicketingStrings.title, "Try to win tickets"),
                    color = ColorTokens.bannerText(MaterialTheme.colors),
                    style = TextStyles.title,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Text(
                    text = stringResourceWithPreview(InAppTicketingStrings.subtitle, "every week!"),
                    color = ColorTokens.bannerText(MaterialTheme.colors),
                    style = TextStyles.subtitle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            LinkLabel(
                text = stringResourceWithPreview(InAppTicketingStrings.ctaLabel, "J'en profite"),
                specs = LinkLabelSpecs(type = LinkLabelType.BRAND_ALT, size = LinkLabelSize.H4, placement = LinkLabelPlacement.END)
            )
        }
        // Padding placed before size adds Small space above and below the trailing image's fixed
        // dimensions.
        Image(
            painter = painterResource(InAppTicketingImages.trailingImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = Spacing.Small.value)
                .size(width = imageSize.trailingImageWidth, height = imageSize.trailingImageHeight)
        )
    }
}
