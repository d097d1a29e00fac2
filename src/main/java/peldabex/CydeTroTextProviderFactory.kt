/*
 * Builds CydeTroTextProvider instances for Dagger. get() resolves a Context and a
 * RemainingDaysCalculator from its providers on every call and hands them to createTextProvider.
 * Nothing is cached here, so each get() constructs a new provider object from whatever the bound
 * providers return.
 */
package peldabex

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.inappmessage5.RemainingDaysCalculator

class CydeTroTextProviderFactory(
    private val appContext: Provider<Context>,
    private val getRemainingDaysUseCase: Provider<RemainingDaysCalculator>,
) : Factory<CydeTroTextProvider> {

    /**
     * Dependencies are resolved here, at call time, not when the factory is created.
     */
    override fun get(): CydeTroTextProvider =
        createTextProvider(
            appContext = appContext.get(),
            getRemainingDaysUseCase = getRemainingDaysUseCase.get(),
        )

    companion object {
        // Static entry point, so Java callers can build the factory without going through the
        // companion instance.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getRemainingDaysUseCase: Provider<RemainingDaysCalculator>,
        ): CydeTroTextProviderFactory =
            CydeTroTextProviderFactory(
                appContext = appContext,
                getRemainingDaysUseCase = getRemainingDaysUseCase,
            )

        // Constructs a provider directly from already-resolved dependencies, bypassing the
        // Provider indirection that get() uses.
        fun createTextProvider(
            appContext: Context,
            getRemainingDaysUseCase: RemainingDaysCalculator,
        ): CydeTroTextProvider =
            CydeTroTextProvider(
                appContext = appContext,
                getRemainingDaysUseCase = getRemainingDaysUseCase,
            )
    }
}
