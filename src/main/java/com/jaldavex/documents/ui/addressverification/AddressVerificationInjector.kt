/*
 * Sets the three injected fields of AddressVerificationActivity through one static setter per
 * field. With @JvmStatic, these companion functions are also exposed as static Java methods. Each
 * setter simply assigns the lateinit property, so calling it again replaces the earlier value.
 */
package com.jaldavex.documents.ui.addressverification

import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator

abstract class AddressVerificationInjector {

    companion object {
        @JvmStatic
        fun injectDocumentsNavigator(instance: AddressVerificationActivity, documentsNavigator: DocumentsNavigator) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: AddressVerificationActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: AddressVerificationActivity,
            viewModelFactory: AddressVerificationViewModel.AddressVerificationEntryPoint
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
