package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

/**
 * Dagger factory that builds a new DigestFlowUseCase on each get(), using the DigestRepository
 * taken from the injected provider.
 */
class DigestFlowUseCaseProvider(
  private val digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<DigestFlowUseCase> {
  override fun `get`(): DigestFlowUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: javax.inject.Provider<DigestRepository>): DigestFlowUseCaseProvider =
        DigestFlowUseCaseProvider(digestRepositoryProvider)

    // Builds the use case directly from a repository, without going through a provider.
    fun newInstance(digestRepository: DigestRepository): DigestFlowUseCase =
        DigestFlowUseCase(digestRepository)
  }
}
