/*
 * Banner display data: type, optional image URL and fallback drawable id.
 */
package feature.cyrovan

import androidx.annotation.DrawableRes

internal data class CyroVanBannerViewState(
    val type: BonusBannerType,
    val imageUrl: String?,
    @DrawableRes val fallbackImageResId: Int,
)
