/*
 * Dagger factory that builds a TownValidator from the Context its Provider returns; create wraps a
 * Provider, createValidator builds directly.
 */
package app.location

import android.content.Context
import javax.inject.Provider

class TownValidatorProvider(
    private val appContext: Provider<Context>
) : dagger.internal.Factory<TownValidator> {

    override fun get(): TownValidator {
        // The Context is resolved anew on every call.
        return createValidator(appContext.get())
    }

    companion object {

        @JvmStatic
        fun create(appContext: Provider<Context>): TownValidatorProvider {
            return TownValidatorProvider(appContext)
        }

        fun createValidator(appContext: Context): TownValidator {
            return TownValidator(appContext)
        }
    }
}
