package com.jaldavex.androidsportmodule.features.publicwebpage

import androidx.lifecycle.SavedStateHandle
import webview.client.PublicWebPageViewModelFactory
import mo0.d_2
import mo0.f_2

internal class WebPageFactoryImpl(
    private val delegateFactory: PublicWebPageViewModelFactory
) : WebPageViewModel.WebPageViewModelFactory {
    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): WebPageViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: PublicWebPageViewModelFactory
        ): f_2<WebPageViewModel.WebPageViewModelFactory> {
            return d_2.a(WebPageFactoryImpl(delegateFactory))
        }
    }
}
