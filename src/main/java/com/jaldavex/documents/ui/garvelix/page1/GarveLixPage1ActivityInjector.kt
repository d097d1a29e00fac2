/*
 * Provides static setters that write the activity's three injected lateinit fields, one field per
 * method, so injection code can assign them from outside the activity. @JvmStatic makes each
 * setter a plain static method on the class for Java callers.
 */
package com.jaldavex.documents.ui.garvelix.page1

import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1ViewModel.GarveLixPage1ViewModelEntryPoint
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory
import documents.navigation.DocumentsNavigator

/**
 * Abstract and holding only a companion, so it is never instantiated.
 */
abstract class GarveLixPage1ActivityInjector {

    companion object {

        @JvmStatic
        fun setDocumentsNavigator(instance: GarveLixPage1Activity, documentsNavigator: DocumentsNavigator) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun setTitleHeaderViewModelFactory(instance: GarveLixPage1Activity, titleHeaderViewModelFactory: TitleHeaderViewModelFactory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun setViewModelFactory(instance: GarveLixPage1Activity, viewModelFactory: GarveLixPage1ViewModelEntryPoint) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
