package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

internal class DigestFlowUseCaseProvider(
  private val digestRepositoryProvider: vq0.a_2<DigestRepository>,
) : mo0.c_2<DigestFlowUseCase> {
  /**
   * A new use case is created on every call; nothing is cached.
   */
  override fun `get`(): DigestFlowUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: vq0.a_2<DigestRepository>): DigestFlowUseCaseProvider =
        DigestFlowUseCaseProvider(digestRepositoryProvider)

    // Builds directly from a repository, for callers that do not use the provider.
    fun newInstance(digestRepository: DigestRepository): DigestFlowUseCase =
        DigestFlowUseCase(digestRepository)
  }
}
