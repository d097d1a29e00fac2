/*
 * Assigns each of the activity's three @Inject lateinit fields from a supplied dependency, with
 * one static setter per field.
 */
package com.jaldavex.documents.ui.identity

import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator

internal abstract class DocumentsIdentityActivityInjector {

    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: DocumentsIdentityActivity,
            documentsNavigator: DocumentsNavigator
        ) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DocumentsIdentityActivity,
            viewModelFactory: DocumentsIdentityViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: DocumentsIdentityActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
