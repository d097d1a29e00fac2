/*
 * Dagger factory that builds an AlriTorMapper from a Context and a CurrencyFormatter resolved
 * through their providers. create wraps both providers in a new factory. createMapper is the plain
 * constructor path that get delegates to.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class AlriTorMapperProvider(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>
): Factory<AlriTorMapper> {
    /**
     * Each call resolves both providers and returns a new mapper; nothing is cached here.
     */
    override fun get(): AlriTorMapper {
        return createMapper(
            appContext = appContext.get(),
            currencyFormatter = currencyFormatter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>
        ): AlriTorMapperProvider {
            return AlriTorMapperProvider(appContext, currencyFormatter)
        }

        fun createMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter
        ): AlriTorMapper {
            return AlriTorMapper(
                appContext = appContext,
                currencyFormatter = currencyFormatter
            )
        }
    }
}
