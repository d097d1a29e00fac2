/*
 * Static setters that each write one dependency (a navigator or one of two factories) onto a
 * DocumentsBankAccountActivity; @JvmStatic also exposes them as real static methods to Java
 * callers.
 */
package com.jaldavex.documents.ui.bankaccount

import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator

abstract class BankAccountInjection {

    companion object {
        @JvmStatic
        fun injectDocumentsNavigator(
            instance: DocumentsBankAccountActivity,
            documentsNavigator: DocumentsNavigator,
        ) {
            // Each setter only assigns, so the matching activity fields must be non-private vars
            // that this package can write.
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: DocumentsBankAccountActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DocumentsBankAccountActivity,
            viewModelFactory: DocumentsBankAccountViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
