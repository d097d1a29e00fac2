/*
 * Implements Dagger's Factory for SingleUseTokenUseCase. create wraps a repository provider, and
 * each get call asks that provider for a repository and builds a new use case through newInstance.
 */
package com.jaldavex.user.token

import dagger.internal.Factory
import javax.inject.Provider

class SingleUseTokenUseCaseProvider(
    private val repositoryProvider: Provider<SingleUseTokenRepository>,
) : Factory<SingleUseTokenUseCase> {

    override fun get(): SingleUseTokenUseCase = newInstance(repositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<SingleUseTokenRepository>,
        ): SingleUseTokenUseCaseProvider = SingleUseTokenUseCaseProvider(repositoryProvider)

        // Builds directly from a ready repository, bypassing the Provider.
        fun newInstance(repository: SingleUseTokenRepository): SingleUseTokenUseCase =
            SingleUseTokenUseCase(repository)
    }
}
