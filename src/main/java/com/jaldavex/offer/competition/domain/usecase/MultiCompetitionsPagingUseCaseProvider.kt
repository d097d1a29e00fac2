/*
 * Dagger factory for MultiCompetitionsPagingUseCase: create wraps the repository provider, and get
 * resolves it and passes it to newInstance.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.jaldavex.offer.competition.data.repository.MultiCompetitionsRepository

public class MultiCompetitionsPagingUseCaseProvider(
  private val multiCompetitionsRepositoryProvider: Provider<MultiCompetitionsRepository>
) : Factory<MultiCompetitionsPagingUseCase> {
  /**
   * Each call queries the provider again and returns a new use case instance.
   */
  public override fun `get`(): MultiCompetitionsPagingUseCase =
      newInstance(multiCompetitionsRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(multiCompetitionsRepositoryProvider: Provider<MultiCompetitionsRepository>):
        MultiCompetitionsPagingUseCaseProvider =
        MultiCompetitionsPagingUseCaseProvider(multiCompetitionsRepositoryProvider)

    // Lets callers build the use case from an already resolved repository.
    public fun newInstance(multiCompetitionsRepository: MultiCompetitionsRepository):
        MultiCompetitionsPagingUseCase = MultiCompetitionsPagingUseCase(multiCompetitionsRepository)
  }
}
