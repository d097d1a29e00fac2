package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

internal class AcknowledgeDigestUseCaseProvider(
  private val digestRepositoryProvider: vq0.a_2<DigestRepository>,
) : mo0.c_2<AcknowledgeDigestUseCase> {
  /**
   * Builds a new use case on each call, with no caching here.
   */
  override fun `get`(): AcknowledgeDigestUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: vq0.a_2<DigestRepository>):
        AcknowledgeDigestUseCaseProvider = AcknowledgeDigestUseCaseProvider(digestRepositoryProvider)

    // Builds directly from a repository, for callers that do not use the provider.
    fun newInstance(digestRepository: DigestRepository): AcknowledgeDigestUseCase =
        AcknowledgeDigestUseCase(digestRepository)
  }
}
