/*
 * Lazily builds RefreshWinningsUseCase: create stores the repository provider, and get resolves it
 * and passes the result to createUseCase for a new instance each time.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class RefreshWinningsUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<RefreshWinningsUseCase> {
  override fun get(): RefreshWinningsUseCase =
    createUseCase(repository.get())

  companion object {
    // Exposed as a static method so Java callers need no Companion.
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): RefreshWinningsUseCaseProvider =
      RefreshWinningsUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): RefreshWinningsUseCase =
      RefreshWinningsUseCase(repository)
  }
}
