/*
 * Implements Dagger's Factory for RequestPasswordResetUseCase; create and the constructor only
 * store the Provider, and a repository is fetched from it each time get runs.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import dagger.internal.Factory
import password.PasswordRepository
import javax.inject.Provider

public class RequestPasswordResetUseCaseProvider(provider: Provider<PasswordRepository>) : Factory<RequestPasswordResetUseCase> {
    private val provider: Provider<PasswordRepository>

    /**
     * Delegates to newInstance so both the Provider path and direct construction build the use
     * case the same way.
     */
    public override fun get(): RequestPasswordResetUseCase = newInstance(provider.get())

    public companion object {
        @JvmStatic
        public fun create(provider: Provider<PasswordRepository>): RequestPasswordResetUseCaseProvider {
            return RequestPasswordResetUseCaseProvider(provider)
        }

        @JvmStatic
        public fun newInstance(repository: PasswordRepository): RequestPasswordResetUseCase {
            return RequestPasswordResetUseCase(repository)
        }
    }

    init {
        this.provider = provider
    }
}
