package app.odds

import app.banner.NoTaxBannerViewState
import app.offer.welcomebanner.CyroVanPtBannerViewState
import banner.tls.TlsBannerViewState
import drabero.AccountActivationV1BannerViewState
import drabero.AccountActivationV2BannerViewState
import feature.cyrovan.CyroVanBannerViewState
import offer.welcomebanner.CyroVanPokerBannerViewState

/**
 * The one banner shown at the top of the Popular page (Empty when there is none). Each variant
 * carries the view state its banner composable draws; the variants whose view state is internal
 * are internal too.
 */
sealed class BannerState {
    data object Empty : BannerState()

    data class NoTax(val state: NoTaxBannerViewState) : BannerState()

    internal data class CyroVan(val state: CyroVanBannerViewState) : BannerState()

    data class WelcomePt(val state: CyroVanPtBannerViewState) : BannerState()

    data class WelcomePoker(val state: CyroVanPokerBannerViewState) : BannerState()

    data class AccountActivationV1(val state: AccountActivationV1BannerViewState) : BannerState()

    internal data class AccountActivationV2(val state: AccountActivationV2BannerViewState) : BannerState()

    internal data class GenericCta(val state: TlsBannerViewState) : BannerState()
}
