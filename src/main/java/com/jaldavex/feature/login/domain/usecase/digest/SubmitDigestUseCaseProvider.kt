package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class SubmitDigestUseCaseProvider(
  private val digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<SubmitDigestUseCase> {
  /**
   * Each call builds a new use case and queries the repository provider again.
   */
  override fun `get`(): SubmitDigestUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: javax.inject.Provider<DigestRepository>):
        SubmitDigestUseCaseProvider = SubmitDigestUseCaseProvider(digestRepositoryProvider)

    // Builds directly from a repository, for callers that do not use the provider.
    fun newInstance(digestRepository: DigestRepository): SubmitDigestUseCase =
        SubmitDigestUseCase(digestRepository)
  }
}
