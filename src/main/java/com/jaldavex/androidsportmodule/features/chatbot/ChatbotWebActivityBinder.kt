/*
 * Static setters that store the loader component and the title header view model factory into a
 * ChatbotWebActivity's fields, one field per call.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class ChatbotWebActivityBinder {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ChatbotWebActivity,
            viewModelFactory: ChatbotWebViewLoader.ChatbotWebViewLoaderComponent
        ) {
            // Overwrites any factory already assigned to this instance.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectHeaderViewModelFactory(
            instance: ChatbotWebActivity,
            headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.headerViewModelFactory = headerViewModelFactory
        }
    }
}
