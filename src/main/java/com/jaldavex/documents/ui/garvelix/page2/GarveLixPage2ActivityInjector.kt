/*
 * Sets a GarveLixPage2Activity's dependencies after the activity exists, one static method per
 * field, since an activity can't take them through its constructor. The methods are independent
 * and may run in any order; each simply overwrites its field.
 */
package com.jaldavex.documents.ui.garvelix.page2

import com.jaldavex.toolbar.TitleHeaderViewModel
import documents.navigation.DocumentsNavigator

abstract class GarveLixPage2ActivityInjector {
    companion object {
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: GarveLixPage2Activity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            // There is no null or repeat check, so a second call replaces the earlier factory.
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectDocumentsNavigator(
            instance: GarveLixPage2Activity,
            documentsNavigator: DocumentsNavigator,
        ) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GarveLixPage2Activity,
            viewModelFactory: GarveLixPage2ViewModel.Factory,
        ) {
            // Typed as the interface, so any GarveLixPage2ViewModel.Factory implementation can be
            // set, not just GarveLixPage2ViewModelFactory.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
