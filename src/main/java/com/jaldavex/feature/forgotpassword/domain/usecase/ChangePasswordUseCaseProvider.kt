/*
 * Supplies ChangePasswordUseCase instances to a Dagger graph: the constructor stores a
 * PasswordRepository Provider, and each get call asks it for a repository and passes that to
 * newInstance.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import dagger.internal.Factory
import password.PasswordRepository
import javax.inject.Provider

public class ChangePasswordUseCaseProvider(provider: Provider<PasswordRepository>) : Factory<ChangePasswordUseCase> {
    private val provider: Provider<PasswordRepository>

    /**
     * Looks the repository up on each call rather than at construction, so the Provider is not
     * touched until an instance is needed.
     */
    public override fun get(): ChangePasswordUseCase = newInstance(provider.get())

    public companion object {
        @JvmStatic
        public fun create(provider: Provider<PasswordRepository>): ChangePasswordUseCaseProvider {
            return ChangePasswordUseCaseProvider(provider)
        }

        @JvmStatic
        public fun newInstance(repository: PasswordRepository): ChangePasswordUseCase {
            return ChangePasswordUseCase(repository)
        }
    }

    init {
        this.provider = provider
    }
}
