/*
 * Dagger Factory for IsPasswordResetSentUseCase that keeps a PasswordRepository Provider and
 * resolves it inside get, handing the result to newInstance.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import dagger.internal.Factory
import password.PasswordRepository
import javax.inject.Provider

public class IsPasswordResetSentUseCaseProvider(provider: Provider<PasswordRepository>) : Factory<IsPasswordResetSentUseCase> {
    private val provider: Provider<PasswordRepository>

    public override fun get(): IsPasswordResetSentUseCase = newInstance(provider.get())

    public companion object {
        @JvmStatic
        public fun create(provider: Provider<PasswordRepository>): IsPasswordResetSentUseCaseProvider {
            return IsPasswordResetSentUseCaseProvider(provider)
        }

        @JvmStatic
        public fun newInstance(repository: PasswordRepository): IsPasswordResetSentUseCase {
            return IsPasswordResetSentUseCase(repository)
        }
    }

    init {
        // Stores the constructor argument in the private field that get reads.
        this.provider = provider
    }
}
