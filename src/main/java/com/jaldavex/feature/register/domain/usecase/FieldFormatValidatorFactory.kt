/*
 * Dagger factory that builds a FieldFormatValidator from a Provider of Context.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class FieldFormatValidatorFactory(
    private val appContext: Provider<Context>
) : Factory<FieldFormatValidator> {

    /**
     * Resolves the Context provider on each call and builds a new validator.
     */
    override fun get(): FieldFormatValidator {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): FieldFormatValidatorFactory {
            return FieldFormatValidatorFactory(appContext)
        }

        fun newInstance(appContext: Context): FieldFormatValidator {
            return FieldFormatValidator(appContext)
        }
    }
}
