/*
 * Assigns six dependencies onto a GarriRioExclusionActivity through static setters, one field per
 * method: the secure-window applier, the header and footer view-model factories, two navigators
 * and the justified-self-exclusion view-model factory. The activity's fields must be non-private
 * for these assignments to compile. Nothing is validated, so a later call to the same setter
 * replaces the earlier value.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import account.MyAccountNavigator
import app.format.SecureWindowApplier

abstract class GarriRioExclusionInjector {
    companion object {
        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: GarriRioExclusionActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: GarriRioExclusionActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: GarriRioExclusionActivity,
            footerViewModelFactory: FooterViewModel.FooterContract
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectAccountNavigator(
            instance: GarriRioExclusionActivity,
            accountNavigator: MyAccountNavigator
        ) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: GarriRioExclusionActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }

        /**
         * Only the assisted factory is stored; this setter creates no view model.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: GarriRioExclusionActivity,
            viewModelFactory: JustifiedSelfExclusionViewModel.JustifiedSelfExclusionViewModelAssistedFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
