/*
 * Supplies PhoneNumberValidator instances through Dagger's Factory contract. get() reads both
 * providers at call time and passes the resolved Context and FieldFormatValidator to
 * createChecker, which builds the validator.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context

class FieldFormatCheckerFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val validateFieldFormatUseCase: javax.inject.Provider<FieldFormatValidator>
) : dagger.internal.Factory<PhoneNumberValidator> {
    /**
     * The providers are read on every call, not when the factory is built, so each get()
     * constructs a new PhoneNumberValidator.
     */
    override fun get(): PhoneNumberValidator = createChecker(appContext.get(), validateFieldFormatUseCase.get())

    companion object {
        @Suppress("Unused")
        @JvmStatic
        @JvmName("create")
        fun create(
            appContext: javax.inject.Provider<Context>,
            validateFieldFormatUseCase: javax.inject.Provider<FieldFormatValidator>
        ) = FieldFormatCheckerFactory(appContext, validateFieldFormatUseCase)

        // This builds the validator from dependencies that are already resolved, with no providers
        // involved.
        fun createChecker(
            appContext: Context,
            validateFieldFormatUseCase: FieldFormatValidator
        ): PhoneNumberValidator = PhoneNumberValidator(appContext, validateFieldFormatUseCase)
    }
}
