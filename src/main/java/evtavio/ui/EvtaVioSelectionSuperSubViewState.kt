/*
 * Holds the super-sub banner's visibility, text and specs. By default it is hidden, with raw text
 * and a floating informative banner.
 */
package evtavio.ui

import betting2.TextResource
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType

data class EvtaVioSelectionSuperSubViewState(
    val visible: Boolean = false,
    val text: TextResource = TextResource.RawText(),
    val specs: BannerSpecs = BannerSpecs(
        style = BannerPlacement.FLOATING,
        type = BannerType.INFORMATIVE
    )
)
