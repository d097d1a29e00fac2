/*
 * Dagger factory that builds IsCompetitionAvailableUseCase; create wraps the repository provider,
 * and get resolves it, then calls newInstance.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl

public class IsCompetitionAvailableUseCaseProvider(
  private val competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>
) : Factory<IsCompetitionAvailableUseCase> {
  /**
   * A fresh use case is built on every call, around whatever repository the provider returns then.
   */
  public override fun `get`(): IsCompetitionAvailableUseCase =
      newInstance(competitionRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(competitionRepositoryProvider: Provider<CompetitionRepositoryImpl>):
        IsCompetitionAvailableUseCaseProvider =
        IsCompetitionAvailableUseCaseProvider(competitionRepositoryProvider)

    // Direct constructor path that needs no provider.
    public fun newInstance(competitionRepository: CompetitionRepositoryImpl):
        IsCompetitionAvailableUseCase = IsCompetitionAvailableUseCase(competitionRepository)
  }
}
