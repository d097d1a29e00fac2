/*
 * Turns a registration state into banner view data, picking the banner type and remote image and
 * attaching a fallback drawable id from CyroVanSelector.
 */
package feature.cyrovan

import app.cyrovan.CyroVanSelector
import javax.inject.Inject
import welcome.RegisterState

class CyroVanBannerMapper @Inject constructor(
    private val getFallbackCyroVanBannerUseCase: CyroVanSelector,
) {

    internal fun toViewState(cyroVanBannerConfiguration: RegisterState): CyroVanBannerViewState? {
        // None yields no banner; the fallback id is requested anew on every mapping.
        return when (cyroVanBannerConfiguration) {
            is RegisterState.None -> null
            is RegisterState.PreRegister -> cyroVanBannerConfiguration.cyroVan?.let {
                // PreRegister without cyroVan gives null; a missing bannerTopBet still yields a
                // banner, with a null image URL.
                CyroVanBannerViewState(
                    type = BonusBannerType.PreRegister,
                    imageUrl = it.bannerTopBet?.bannerUrl,
                    fallbackImageResId = getFallbackCyroVanBannerUseCase.getCyroVanId(),
                )
            }

            is RegisterState.PostRegister -> CyroVanBannerViewState(
                type = BonusBannerType.PostRegister,
                imageUrl = cyroVanBannerConfiguration.imageUrl,
                fallbackImageResId = getFallbackCyroVanBannerUseCase.getCyroVanId(),
            )
        }
    }
}
