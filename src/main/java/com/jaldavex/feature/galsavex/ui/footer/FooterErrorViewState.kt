/*
 * Holds the footer banner's visibility, message text and banner specs, which default to a hidden,
 * empty, sticky informative banner.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType

data class FooterErrorViewState(
    val visible: Boolean = false,
    val text: String = "",
    val specs: BannerSpecs = BannerSpecs(
        style = BannerPlacement.STICKY,
        type = BannerType.INFORMATIVE
    ),
)
