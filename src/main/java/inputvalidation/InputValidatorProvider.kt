/*
 * Dagger Factory that builds a new InputValidator on every get(), reading the Context from its
 * Provider at that moment; create wraps a Provider and createValidator builds straight from a
 * Context.
 */
package inputvalidation

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class InputValidatorProvider(private val appContext: Provider<Context>) :
    Factory<InputValidator> {

    override fun get() =
        InputValidatorProvider.createValidator(appContext = appContext.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): InputValidatorProvider = InputValidatorProvider(
            appContext = appContext,
        )

        fun createValidator(appContext: Context): InputValidator = InputValidator(
            appContext = appContext,
        )
    }
}
