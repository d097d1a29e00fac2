/*
 * A Dagger Factory that builds a BirthdateViewStateConverter from the application Context.
 * Construction lives in createDependencies, so it can be called directly with a Context, and
 * create just wraps a Context provider.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class RegisterBirthdateProvider(
    private val appContextProvider: Provider<Context>,
) : Factory<BirthdateViewStateConverter> {
    /**
     * Resolves the provider on every call and constructs a new converter each time, with nothing
     * cached between calls.
     */
    override fun get(): BirthdateViewStateConverter {
        return createDependencies(
            appContext = appContextProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
        ): RegisterBirthdateProvider {
            return RegisterBirthdateProvider(
                appContextProvider = appContextProvider
            )
        }

        fun createDependencies(
            appContext: Context,
        ): BirthdateViewStateConverter {
            return BirthdateViewStateConverter(
                appContext = appContext
            )
        }
    }
}
