/*
 * Builds DigestDeleteUseCase objects for Dagger. get takes a repository from the Provider at call
 * time and hands it to newUseCase, so every get builds a fresh use case. create only wraps the
 * Provider and resolves nothing yet.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestDeleteUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestDeleteUseCase> {
  override fun get(): DigestDeleteUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestDeleteUseCaseFactory =
        DigestDeleteUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestDeleteUseCase =
        DigestDeleteUseCase(digestRepository)
  }
}
