/*
 * Dagger factory for IsFirstLoginUseCase: get() resolves the metrics use case from its provider,
 * casts it to LoginMetricsUseCase and builds a new use case on each call, while create only wraps
 * the provider.
 */
package com.jaldavex.inappmessage

import app.login.metrics.LoginMetricsUseCase
import javax.inject.Provider

public class IsFirstLoginUseCaseProvider(
    private val getFirstLoginStateUseCase: Provider<Any>,
) : dagger.internal.Factory<IsFirstLoginUseCase> {
    override fun get(): IsFirstLoginUseCase {
        return newInstance(getFirstLoginStateUseCase.get() as LoginMetricsUseCase)
    }

    public companion object {
        @JvmStatic
        public fun create(getFirstLoginStateUseCase: Provider<Any>): IsFirstLoginUseCaseProvider {
            return IsFirstLoginUseCaseProvider(getFirstLoginStateUseCase)
        }

        public fun newInstance(getFirstLoginStateUseCase: LoginMetricsUseCase):
            IsFirstLoginUseCase {
            return IsFirstLoginUseCase(getFirstLoginStateUseCase)
        }
    }
}
