/*
 * Builds DigestFetchUseCase objects for Dagger. Each get call resolves the repository Provider and
 * passes the result to newUseCase, which constructs a new use case every time. create and
 * newUseCase are static entry points that build with no other state.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestFetchUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestFetchUseCase> {
  override fun get(): DigestFetchUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestFetchUseCaseFactory =
        DigestFetchUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestFetchUseCase =
        DigestFetchUseCase(digestRepository)
  }
}
