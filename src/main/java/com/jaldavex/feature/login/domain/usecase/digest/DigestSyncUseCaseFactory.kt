/*
 * Builds DigestSyncUseCase objects for Dagger. get resolves the repository Provider each time and
 * passes it to newUseCase, so each call returns a newly built use case. JvmStatic exposes create
 * as a static method to Java callers.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class DigestSyncUseCaseFactory(
  private val digestRepository: Provider<DigestRepository>
) : Factory<DigestSyncUseCase> {
  override fun get(): DigestSyncUseCase = newUseCase(digestRepository.get())
  companion object {
    @JvmStatic
    fun create(digestRepository: Provider<DigestRepository>): DigestSyncUseCaseFactory =
        DigestSyncUseCaseFactory(digestRepository)

    fun newUseCase(digestRepository: DigestRepository): DigestSyncUseCase =
        DigestSyncUseCase(digestRepository)
  }
}
