/*
 * Builds DigestClearUseCase objects for Dagger. get asks the Provider for a repository and passes
 * it to newUseCase, so each get call yields a new use case. JvmStatic lets Java code call create
 * without going through Companion.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestClearUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestClearUseCase> {
  override fun get(): DigestClearUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestClearUseCaseFactory =
        DigestClearUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestClearUseCase =
        DigestClearUseCase(digestRepository)
  }
}
