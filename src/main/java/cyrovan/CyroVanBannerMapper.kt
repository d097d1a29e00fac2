/*
 * Copies each field of a CyroVanBannerDto one-to-one into a CyroVanBanner, with no conversion.
 */
package cyrovan

import com.jaldavex.feature.acquisition.data.api.dto.CyroVanBannerDto
import welcome.CyroVanBanner

fun CyroVanBannerDto.toBanner(): CyroVanBanner = CyroVanBanner(
    bannerUrl = this.bannerUrl,
    bannerBackgroundUrl = this.bannerBackgroundUrl,
    tooltipUrl = this.tooltipUrl,
    applink = this.applink
)
