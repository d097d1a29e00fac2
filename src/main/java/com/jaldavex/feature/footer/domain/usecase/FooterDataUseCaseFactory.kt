/*
 * Builds FooterDataUseCase instances for Dagger: create wraps a repository provider, and each get
 * call resolves that provider and passes the result to newInstance.
 */
package com.jaldavex.feature.footer.domain.usecase

import dagger.internal.Factory
import nl.FooterRepository
import javax.inject.Provider

class FooterDataUseCaseFactory(
    private val footerRepository: Provider<FooterRepository>
) : Factory<FooterDataUseCase> {

    override fun get(): FooterDataUseCase {
        // A new use case is built on every call; this factory caches nothing.
        return newInstance(footerRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(footerRepository: Provider<FooterRepository>): FooterDataUseCaseFactory {
            return FooterDataUseCaseFactory(footerRepository)
        }

        fun newInstance(footerRepository: FooterRepository): FooterDataUseCase {
            return FooterDataUseCase(footerRepository)
        }
    }
}
