/*
 * Dagger factory for SkipDigestUseCase: create wraps the repository provider, and each get
 * resolves it and builds a new use case through newInstance.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class SkipDigestUseCaseProvider(
  private val digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<SkipDigestUseCase> {
  override fun `get`(): SkipDigestUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: javax.inject.Provider<DigestRepository>):
        SkipDigestUseCaseProvider = SkipDigestUseCaseProvider(digestRepositoryProvider)

    // Callable directly with an already resolved repository.
    fun newInstance(digestRepository: DigestRepository): SkipDigestUseCase =
        SkipDigestUseCase(digestRepository)
  }
}
