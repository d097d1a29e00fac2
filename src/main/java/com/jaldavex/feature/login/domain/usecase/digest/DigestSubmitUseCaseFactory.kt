/*
 * Builds DigestSubmitUseCase objects for Dagger. get calls the Provider for a repository on each
 * request and gives it to newUseCase, so no use case is cached here. create just stores the
 * Provider for later get calls.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestSubmitUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestSubmitUseCase> {
  override fun get(): DigestSubmitUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestSubmitUseCaseFactory =
        DigestSubmitUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestSubmitUseCase =
        DigestSubmitUseCase(digestRepository)
  }
}
