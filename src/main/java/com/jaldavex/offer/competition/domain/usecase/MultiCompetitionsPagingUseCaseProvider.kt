package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.MultiCompetitionsRepositoryImpl

public class MultiCompetitionsPagingUseCaseProvider(
  private val multiCompetitionsRepositoryProvider: Provider<MultiCompetitionsRepositoryImpl>
) : Factory<MultiCompetitionsPagingUseCase> {
  /**
   * A fresh use case per call. The repository is resolved from its provider each time and is not
   * cached here.
   */
  public override fun `get`(): MultiCompetitionsPagingUseCase =
      newInstance(multiCompetitionsRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(multiCompetitionsRepositoryProvider: Provider<MultiCompetitionsRepositoryImpl>):
        MultiCompetitionsPagingUseCaseProvider =
        MultiCompetitionsPagingUseCaseProvider(multiCompetitionsRepositoryProvider)

    // Builds directly from a repository already in hand, bypassing its provider.
    public fun newInstance(multiCompetitionsRepository: MultiCompetitionsRepositoryImpl):
        MultiCompetitionsPagingUseCase = MultiCompetitionsPagingUseCase(multiCompetitionsRepository)
  }
}
