/*
 * Static setters that each assign one navigator or view model factory to a field of an already
 * created DocumentsHomeActivity.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator
import footer.FooterNavigator

// Member injection helpers for DocumentsHomeActivity.
abstract class DocumentsHomeActivityBindings {

    companion object {
        @JvmStatic
        fun injectDocumentsNavigator(
            instance: DocumentsHomeActivity,
            documentsNavigator: DocumentsNavigator,
        ) {
            // Each setter overwrites the field with no checks, so calling one twice keeps the last
            // value, and the order of the setters does not matter.
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: DocumentsHomeActivity,
            footerNavigator: FooterNavigator,
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: DocumentsHomeActivity,
            footerViewModelFactory: FooterViewModel.FooterContract,
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: DocumentsHomeActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DocumentsHomeActivity,
            viewModelFactory: DocumentsHomeViewModel.DocumentsHomeViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
