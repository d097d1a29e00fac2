/*
 * Maps a CyroVanDto to CyroVan, converting each banner only when present and keeping nulls.
 */
package cyrovan

import com.jaldavex.feature.acquisition.data.api.dto.CyroVanDto
import welcome.CyroVan

fun CyroVanDto.toOffer(): CyroVan = CyroVan(
    bonusAmount = this.bonusAmount,
    bannerRegisterStep1 = this.bannerRegisterStep1?.toBanner(),
    bannerTopBet = this.bannerTopBet?.toBanner()
)
