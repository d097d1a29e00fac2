/*
 * Adds the bonus banner to a lazy list when its view state is visible, and colours the
 * multiplus-tagged part of the text with the theme's multiplus colour.
 */
package galsavex.ui.banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.feature.galsavex.ui.multiple.BonusBannerViewState
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import icons.IconResources
import theme.multiplusColor

fun LazyListScope.bonusBannerItem(
    bonusBannerViewState: BonusBannerViewState,
    modifier: Modifier
) {
    // When the banner is not visible, nothing is added, so the list holds no banner item.
    if (bonusBannerViewState.visible) {
        // The fixed key keeps the item identity stable across recompositions.
        item("banner") {
            val styledString = buildAnnotatedString {
                // The tag name must match the tags the mapper inserts; untagged text keeps the
                // default style, and no images are embedded.
                appendStyledText(
                    bonusBannerViewState.text,
                    uiStyles = listOf(
                        Pair(
                            ContentMarker.TagMarker("multiplus"),
                            UiStyle.ColorFullUiStyle(color = MaterialTheme.colors.multiplusColor)
                        )
                    ),
                    embeddedImages = emptyList()
                )
            }

            // Shown as a floating multiplus banner with the multiplus icon, using the caller's
            // modifier.
            Banner(
                styledString,
                BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.MULTIPLUS,
                    leftIconType = LeftIconType.Icon(
                        IconResources.multiplus
                    )
                ),
                modifier
            )
        }
    }
}
