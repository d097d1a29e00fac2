/*
 * Builds DigestUpdateUseCase objects for Dagger. get fetches a repository from the Provider when
 * called and feeds it to newUseCase, creating a new use case per call. create wraps the Provider
 * without resolving it, so the repository is obtained only in get.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestUpdateUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestUpdateUseCase> {
  override fun get(): DigestUpdateUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestUpdateUseCaseFactory =
        DigestUpdateUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestUpdateUseCase =
        DigestUpdateUseCase(digestRepository)
  }
}
