package com.jaldavex.feature.register.domain.usecase

import android.content.Context

class FieldFormatCheckerFactory(
    private val appContext: vq0.a_2<Context>,
    private val validateFieldFormatUseCase: vq0.a_2<FieldFormatValidator>
) : mo0.c_2<PhoneNumberValidator> {
    /**
     * Both dependencies are resolved on every call, so each get() builds a new
     * PhoneNumberValidator.
     */
    override fun get(): PhoneNumberValidator = createChecker(appContext.get(), validateFieldFormatUseCase.get())

    companion object {
        @Suppress("Unused")
        @JvmStatic
        @JvmName("create")
        fun create(
            appContext: vq0.a_2<Context>,
            validateFieldFormatUseCase: vq0.a_2<FieldFormatValidator>
        ) = FieldFormatCheckerFactory(appContext, validateFieldFormatUseCase)

        // Builds the validator from already resolved values, without the wrappers the factory
        // holds.
        fun createChecker(
            appContext: Context,
            validateFieldFormatUseCase: FieldFormatValidator
        ): PhoneNumberValidator = PhoneNumberValidator(appContext, validateFieldFormatUseCase)
    }
}
