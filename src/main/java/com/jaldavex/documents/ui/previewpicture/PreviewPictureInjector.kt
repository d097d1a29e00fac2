/*
 * Provides static entry points that write each dependency straight into a field of a given
 * PreviewPictureActivity; every call only assigns, with no checks, so it overwrites any value
 * already set.
 */
package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator

// Sets the injected dependencies of PreviewPictureActivity.
abstract class PreviewPictureInjector {

    companion object {
        @JvmStatic
        fun injectDocumentsNavigator(instance: PreviewPictureActivity, documentsNavigator: DocumentsNavigator) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: PreviewPictureActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PreviewPictureActivity,
            viewModelFactory: PreviewPictureViewModel.PreviewPictureContract,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
