package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.layout.SportIdMapper
import mo0.c_2

/**
 * Resolves both dependencies from their providers on each get, so every call builds a new mapper.
 */
class SelectionStateMapperFactory(
    private val appContext: vq0.a_2<Context>,
    private val sportEnumConverter: vq0.a_2<SportIdMapper>,
) : c_2<SelectionStateMapper> {

    override fun get(): SelectionStateMapper = createMapper(
        appContext.get(),
        sportEnumConverter.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            sportEnumConverter: vq0.a_2<SportIdMapper>,
        ) = SelectionStateMapperFactory(
            appContext,
            sportEnumConverter,
        )

        // Builds a mapper directly from resolved instances, without using providers.
        fun createMapper(
            appContext: Context,
            sportEnumConverter: SportIdMapper,
        ) = SelectionStateMapper(
            appContext,
            sportEnumConverter,
        )
    }
}
