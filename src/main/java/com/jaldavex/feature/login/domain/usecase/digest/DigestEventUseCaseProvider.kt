package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import repository.LoginRepository

internal class DigestEventUseCaseProvider(
  private val digestRepositoryProvider: vq0.a_2<DigestRepository>,
  private val loginRepositoryProvider: vq0.a_2<LoginRepository>,
) : mo0.c_2<DigestEventUseCase> {
  /**
   * Resolves both repositories on each call and builds a new use case from them.
   */
  override fun `get`(): DigestEventUseCase = newInstance(
    digestRepositoryProvider.get(),
    loginRepositoryProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      digestRepositoryProvider: vq0.a_2<DigestRepository>,
      loginRepositoryProvider: vq0.a_2<LoginRepository>,
    ): DigestEventUseCaseProvider = DigestEventUseCaseProvider(digestRepositoryProvider,
        loginRepositoryProvider)

    // The digest repository comes first and the login repository second, the same order the
    // constructor takes.
    fun newInstance(digestRepository: DigestRepository, loginRepository: LoginRepository):
        DigestEventUseCase = DigestEventUseCase(digestRepository, loginRepository)
  }
}
