package com.jaldavex.feature.contentcenter.ui

import factory.Factories
import factory.FactoryProvider

class ContentCenterViewModelFactoryImpl(private val delegateFactory: ContentCenterViewModelCreator) :
    ContentCenterViewModelFactory {
    /**
     * Called by the activity's factory only when the ViewModelStore holds no
     * ContentCenterViewModel yet.
     */
    override fun create(): ContentCenterViewModel {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: ContentCenterViewModelCreator): FactoryProvider {
            return Factories.create(ContentCenterViewModelFactoryImpl(delegateFactory))
        }
    }
}
