/*
 * Dagger factory that builds a new AcknowledgeDigestUseCase on each get(), using the
 * DigestRepository taken from the injected provider.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class AcknowledgeDigestUseCaseProvider(
  private val digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<AcknowledgeDigestUseCase> {
  override fun `get`(): AcknowledgeDigestUseCase = newInstance(digestRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(digestRepositoryProvider: javax.inject.Provider<DigestRepository>):
        AcknowledgeDigestUseCaseProvider = AcknowledgeDigestUseCaseProvider(digestRepositoryProvider)

    // Builds the use case directly from a repository, without going through a provider.
    fun newInstance(digestRepository: DigestRepository): AcknowledgeDigestUseCase =
        AcknowledgeDigestUseCase(digestRepository)
  }
}
