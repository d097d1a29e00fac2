package inputvalidation

import android.content.Context
import mo0.c_2
import vq0.a_2

class InputValidatorProvider(private val appContext: a_2<Context>) :
    c_2<InputValidator> {

    /**
     * Each get() builds a new InputValidator from a Context fetched from the provider at that
     * moment.
     */
    override fun get() =
        InputValidatorProvider.createValidator(appContext = appContext.get())

    companion object {
        // Lets Java callers write InputValidatorProvider.create without going through Companion.
        @JvmStatic
        fun create(
            appContext: a_2<Context>
        ): InputValidatorProvider = InputValidatorProvider(
            appContext = appContext,
        )

        // For callers that already hold a Context and need no provider.
        fun createValidator(appContext: Context): InputValidator = InputValidator(
            appContext = appContext,
        )
    }
}
