/*
 * Dagger factory that builds a SelectionStateMapper from injected providers of a Context and a
 * SportIdMapper.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.layout.SportIdMapper
import dagger.internal.Factory

class SelectionStateMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
) : Factory<SelectionStateMapper> {

    /**
     * Reads both providers on every call, so each get() returns a new mapper.
     */
    override fun get(): SelectionStateMapper = createMapper(
        appContext.get(),
        sportEnumConverter.get(),
    )

    companion object {

        // create only wraps the providers; createMapper builds a mapper from already resolved
        // values and is what get() delegates to.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
        ) = SelectionStateMapperFactory(
            appContext,
            sportEnumConverter,
        )

        fun createMapper(
            appContext: Context,
            sportEnumConverter: SportIdMapper,
        ) = SelectionStateMapper(
            appContext,
            sportEnumConverter,
        )
    }
}
