/*
 * Dagger factory for TownLabelValidator. create only stores the two providers, and each get() call
 * resolves both of them and hands the results to createValidator, which builds a new validator
 * every time.
 */
package app.location

import android.content.Context
import javax.inject.Provider

class TownLabelValidatorProvider constructor(
    private val appContextProvider: Provider<Context>,
    private val townLabelUseCaseProvider: Provider<TownNameFormatter>
) : dagger.internal.Factory<TownLabelValidator> {

    companion object Factory {
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            townLabelUseCaseProvider: Provider<TownNameFormatter>
        ): TownLabelValidatorProvider {
            return TownLabelValidatorProvider(appContextProvider, townLabelUseCaseProvider)
        }

        @JvmStatic
        fun createValidator(
            appContext: Context,
            townLabelUseCase: TownNameFormatter
        ): TownLabelValidator {
            return TownLabelValidator(appContext, townLabelUseCase)
        }
    }

    /**
     * Nothing is cached here; whether the Context or formatter is shared depends on the providers
     * passed in.
     */
    override fun get(): TownLabelValidator {
        return createValidator(appContextProvider.get(), townLabelUseCaseProvider.get())
    }
}
