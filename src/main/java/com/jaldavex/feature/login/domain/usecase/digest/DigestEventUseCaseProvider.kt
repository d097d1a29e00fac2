/*
 * Dagger factory for DigestEventUseCase. Each get() resolves the DigestRepository and then the
 * LoginRepository and passes both to newInstance, which builds a new use case.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import repository.LoginRepository

class DigestEventUseCaseProvider(
  private val digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
  private val loginRepositoryProvider: javax.inject.Provider<LoginRepository>,
) : dagger.internal.Factory<DigestEventUseCase> {
  /**
   * The arguments are positional, so the digest repository must come first and the login
   * repository second, matching newInstance.
   */
  override fun `get`(): DigestEventUseCase = newInstance(
    digestRepositoryProvider.get(),
    loginRepositoryProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      digestRepositoryProvider: javax.inject.Provider<DigestRepository>,
      loginRepositoryProvider: javax.inject.Provider<LoginRepository>,
    ): DigestEventUseCaseProvider = DigestEventUseCaseProvider(digestRepositoryProvider,
        loginRepositoryProvider)

    // Passes both repositories straight to the constructor in the same order.
    fun newInstance(digestRepository: DigestRepository, loginRepository: LoginRepository):
        DigestEventUseCase = DigestEventUseCase(digestRepository, loginRepository)
  }
}
