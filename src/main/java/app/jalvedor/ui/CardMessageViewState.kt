/*
 * Holds a card message's state: hidden with empty text by default, shown with floating negative
 * banner specs unless others are passed.
 */
package app.jalvedor.ui

import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType

data class CardMessageViewState(
    val visible: Boolean = false,
    val text: String = "",
    val specs: BannerSpecs = BannerSpecs(
        style = BannerPlacement.FLOATING,
        type = BannerType.NEGATIVE,
    ),
)
