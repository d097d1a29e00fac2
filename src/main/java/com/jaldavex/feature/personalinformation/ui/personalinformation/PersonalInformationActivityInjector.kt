/*
 * Static setters that each assign one dependency to a matching field of a
 * PersonalInformationActivity. Every method writes exactly one field and returns nothing, so the
 * activity's fields stay unset until a caller invokes these methods.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import app.personalinfo.PersonalInformationNavigator

/**
 * The class is abstract and has no instance members, so it cannot be instantiated. All of its work
 * is in the companion.
 */
abstract class PersonalInformationActivityInjector {

    companion object {
        @JvmStatic
        fun injectHeaderViewModelFactory(
            instance: PersonalInformationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: PersonalInformationActivity,
            footerViewModelFactory: FooterViewModel.FooterContract
        ) {
            // The FooterContract instance is stored under the field named footerViewModelFactory.
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PersonalInformationActivity,
            viewModelFactory: PersonalInformationViewModel.Contract
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: PersonalInformationActivity, navigator: PersonalInformationNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectFooterNavigator(instance: PersonalInformationActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }
    }
}
