/*
 * Dagger-style factory for the mapper: create wraps a ResourceProvider provider, and get resolves
 * that provider and builds the mapper through newInstance.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import dagger.internal.Factory
import javax.inject.Provider
import app.platform.ResourceProvider

class DigestTncViewStateMapperProvider(
    private val resourceProvider: Provider<ResourceProvider>,
) : Factory<DigestTncViewStateMapper> {

    /**
     * Each call resolves the provider again and returns a new mapper instance.
     */
    override fun get(): DigestTncViewStateMapper {
        return newInstance(resourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(resourceProvider: Provider<ResourceProvider>): DigestTncViewStateMapperProvider =
            DigestTncViewStateMapperProvider(resourceProvider)

        fun newInstance(resourceProvider: ResourceProvider): DigestTncViewStateMapper =
            DigestTncViewStateMapper(resourceProvider)
    }
}
