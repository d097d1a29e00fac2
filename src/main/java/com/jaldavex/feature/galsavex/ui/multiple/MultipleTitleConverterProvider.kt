package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import mo0.c_2
import vq0.a_2

internal class MultipleTitleConverterProvider(
    private val appContext: a_2<Context>,
) : c_2<MultipleTitleConverter> {
    /**
     * Each call builds a new MultipleTitleConverter from the context the wrapped dependency
     * returns.
     */
    override fun get(): MultipleTitleConverter = newInstance(
        appContext.get(),
    )

    companion object {
        @JvmStatic
        fun create(appContext: a_2<Context>): MultipleTitleConverterProvider =
            MultipleTitleConverterProvider(appContext)

        fun newInstance(appContext: Context): MultipleTitleConverter =
            MultipleTitleConverter(appContext)
    }
}
