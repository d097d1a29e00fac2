/*
 * Dagger factory that builds a LineValidator from the Context its Provider returns; create wraps a
 * Provider, createValidator builds directly.
 */
package app.location

import android.content.Context
import javax.inject.Provider

class LineValidatorProvider(
    private val appContext: Provider<Context>
) : dagger.internal.Factory<LineValidator> {

    override fun get(): LineValidator {
        // The Context is resolved anew on every call.
        return createValidator(appContext.get())
    }

    companion object {

        @JvmStatic
        fun create(appContext: Provider<Context>): LineValidatorProvider {
            return LineValidatorProvider(appContext)
        }

        fun createValidator(appContext: Context): LineValidator {
            return LineValidator(appContext)
        }
    }
}
