/*
 * Produces TelmeVelViewStateMapper objects for the Dagger graph. It keeps three unresolved
 * Providers, and get() hands their current values to newInstance, which calls the mapper
 * constructor. create() is the static way to build this factory. newInstance can also be used on
 * its own with already resolved values.
 */
package com.jaldavex.feature.telmevel.ui

import android.content.Context
import dagger.internal.Factory
import app.format.CurrencyFormatter
import app.format.DateFormatter
import javax.inject.Provider

/**
 * Builds a TelmeVelViewStateMapper on each get(), resolving every dependency from its Provider at
 * that moment.
 */
class CancelViewConverterProvider(
    appContext: Provider<Context>,
    currencyFormatter: Provider<CurrencyFormatter>,
    dateFormatter: Provider<DateFormatter>
) : Factory<TelmeVelViewStateMapper> {
    private val appContextProvider: Provider<Context> = appContext

    private val currencyFormatterProvider: Provider<CurrencyFormatter> = currencyFormatter

    private val dateFormatterProvider: Provider<DateFormatter> = dateFormatter

    override fun get(): TelmeVelViewStateMapper {
        // Each get() yields a separate mapper because newInstance always calls the constructor,
        // even when the Providers return shared formatters.
        return newInstance(appContextProvider.get(), currencyFormatterProvider.get(), dateFormatterProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            dateFormatter: Provider<DateFormatter>
        ): CancelViewConverterProvider {
            return CancelViewConverterProvider(appContext, currencyFormatter, dateFormatter)
        }

        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            dateFormatter: DateFormatter
        ): TelmeVelViewStateMapper {
            return TelmeVelViewStateMapper(appContext, currencyFormatter, dateFormatter)
        }
    }
}
