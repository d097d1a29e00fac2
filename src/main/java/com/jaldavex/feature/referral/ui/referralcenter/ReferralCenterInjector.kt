/*
 * Static setters that assign the title header factory and the view model factory onto a
 * ReferralCenterActivity. Each one only writes a field, so it must run before the activity uses
 * that factory.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class ReferralCenterInjector {
    companion object {
        @JvmStatic
        fun injectTitleHeaderFactory(
            instance: ReferralCenterActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ReferralCenterActivity,
            viewModelFactory: ReferralCenterViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
