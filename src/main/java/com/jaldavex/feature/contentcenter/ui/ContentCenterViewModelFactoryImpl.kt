/*
 * Adapts ContentCenterViewModelCreator to the ContentCenterViewModelFactory interface, with
 * create() delegating to the creator's get(). createProvider wraps one adapter in an
 * InstanceFactory, so that provider hands back the same adapter on every get.
 */
package com.jaldavex.feature.contentcenter.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ContentCenterViewModelFactoryImpl(private val delegateFactory: ContentCenterViewModelCreator) :
    ContentCenterViewModelFactory {
    override fun create(): ContentCenterViewModel {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: ContentCenterViewModelCreator): Provider<ContentCenterViewModelFactory> {
            return InstanceFactory.create(ContentCenterViewModelFactoryImpl(delegateFactory))
        }
    }
}
