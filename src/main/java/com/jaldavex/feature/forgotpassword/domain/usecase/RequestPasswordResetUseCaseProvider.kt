package com.jaldavex.feature.forgotpassword.domain.usecase

import mo0.c_2
import password.PasswordRepository
import vq0.a_2

public class RequestPasswordResetUseCaseProvider(provider: a_2<PasswordRepository>) : c_2<RequestPasswordResetUseCase> {
    private val provider: a_2<PasswordRepository>

    /**
     * Each call builds a new use case and asks the provider for a repository again.
     */
    public override fun get(): RequestPasswordResetUseCase = newInstance(provider.get())

    public companion object {
        // JvmStatic lets Java callers use this as a static method.
        @JvmStatic
        public fun create(provider: a_2<PasswordRepository>): RequestPasswordResetUseCaseProvider {
            return RequestPasswordResetUseCaseProvider(provider)
        }

        @JvmStatic
        public fun newInstance(repository: PasswordRepository): RequestPasswordResetUseCase {
            return RequestPasswordResetUseCase(repository)
        }
    }

    /**
     * The val has no initializer, so this assignment must stay.
     */
    init {
        this.provider = provider
    }
}
