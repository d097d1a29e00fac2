/*
 * A Dagger factory for MultipleTitleConverter. get resolves the Context provider on each call,
 * while newInstance builds directly from a Context that is already supplied.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

internal class MultipleTitleConverterProvider(
    private val appContext: Provider<Context>,
) : Factory<MultipleTitleConverter> {
    override fun get(): MultipleTitleConverter = newInstance(
        appContext.get(),
    )

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): MultipleTitleConverterProvider =
            MultipleTitleConverterProvider(appContext)

        fun newInstance(appContext: Context): MultipleTitleConverter =
            MultipleTitleConverter(appContext)
    }
}
