/*
 * Dagger-style factory that builds a DigestUiStateMapper from a Context provider and an
 * AppEnvironment provider.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import build.constants.AppEnvironment
import dagger.internal.Factory
import javax.inject.Provider

class DigestUiStateMapperFactory(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>
) : Factory<DigestUiStateMapper> {

    /**
     * create only wraps the providers. createMapper skips providers and builds a mapper from
     * values that are already resolved.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>
        ): DigestUiStateMapperFactory = DigestUiStateMapperFactory(
            appContext,
            appEnvironment
        )

        @JvmStatic
        fun createMapper(
            appContext: Context,
            appEnvironment: AppEnvironment
        ): DigestUiStateMapper = DigestUiStateMapper(appContext, appEnvironment)
    }

    /**
     * Resolves both providers on every call and returns a new mapper each time, so no mapper
     * instance is cached here.
     */
    override fun get(): DigestUiStateMapper = createMapper(
        appContext.get(),
        appEnvironment.get()
    )
}
