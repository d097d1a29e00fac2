/*
 * Assigns the three factories that AddressModificationActivity needs to its fields, one static
 * method per field, each a single assignment with no checks. Dagger calls these when injecting the
 * activity, so the fields must be settable properties and hold values only after injection has
 * run.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import address2.AddressFieldsPresenter
import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class AddressModificationActivity_MembersInjector {

    companion object {
        @JvmStatic
        fun injectFieldsViewActivityModelFactory(
            instance: AddressModificationActivity,
            fieldsViewActivityModelFactory: AddressFieldsPresenter.AddressFieldsParent
        ) {
            instance.fieldsViewActivityModelFactory = fieldsViewActivityModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: AddressModificationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: AddressModificationActivity,
            viewModelFactory: AddressModificationViewModel.AddressModificationViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
