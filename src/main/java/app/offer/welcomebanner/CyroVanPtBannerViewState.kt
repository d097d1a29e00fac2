/*
 * Immutable input for CyroVanPtBanner. messageIdentifier satisfies BannerViewState and is the
 * value the banner's click and dismiss callbacks report.
 */
package app.offer.welcomebanner

import app.banner4.BannerViewState
import com.jaldavex.compose.extensions.AnnotatedStringState

data class CyroVanPtBannerViewState(
    val title: String,
    val appLink: String,
    val subtitle: AnnotatedStringState,
    val progressCurrent: Int,
    val progressTotal: Int,
    val progressReward: AnnotatedStringState,
    val tooltipUrl: String,
    override val messageIdentifier: String
) : BannerViewState
