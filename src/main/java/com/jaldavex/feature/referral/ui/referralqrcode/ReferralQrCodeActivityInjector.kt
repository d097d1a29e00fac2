/*
 * Static setters that assign the activity's two lateinit factory fields from outside the class.
 * Both must have run before the activity first reads viewModel or titleHeaderViewModel, since
 * those lazy blocks read the factories.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory

abstract class ReferralQrCodeActivityInjector {
    companion object {

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ReferralQrCodeActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ReferralQrCodeActivity,
            viewModelFactory: ReferralQrCodeViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
