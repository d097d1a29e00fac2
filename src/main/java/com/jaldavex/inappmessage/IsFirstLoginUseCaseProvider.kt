package com.jaldavex.inappmessage

import app.login.metrics.LoginMetricsUseCase
import vq0.a_2

public class IsFirstLoginUseCaseProvider(
    private val getFirstLoginStateUseCase: a_2<Any>,
) : mo0.c_2<IsFirstLoginUseCase> {
    /**
     * Resolves the provider and builds a new use case on every call. The unchecked cast throws
     * ClassCastException if the provider yields another type.
     */
    override fun get(): IsFirstLoginUseCase {
        return newInstance(getFirstLoginStateUseCase.get() as LoginMetricsUseCase)
    }

    public companion object {
        @JvmStatic
        public fun create(getFirstLoginStateUseCase: a_2<Any>): IsFirstLoginUseCaseProvider {
            // Keeps the provider unresolved until get() is called.
            return IsFirstLoginUseCaseProvider(getFirstLoginStateUseCase)
        }

        public fun newInstance(getFirstLoginStateUseCase: LoginMetricsUseCase):
            IsFirstLoginUseCase {
            return IsFirstLoginUseCase(getFirstLoginStateUseCase)
        }
    }
}
