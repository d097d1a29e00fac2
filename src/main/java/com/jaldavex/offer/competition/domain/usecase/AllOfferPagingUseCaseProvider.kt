/*
 * Dagger factory that builds an AllOfferPagingUseCase from a repository provider; create wraps the
 * provider, and get resolves it and hands the result to newInstance.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.jaldavex.offer.competition.data.repository.CompetitionOfferRepository

public class AllOfferPagingUseCaseProvider(
  private val allOfferRepositoryProvider: Provider<CompetitionOfferRepository>
) : Factory<AllOfferPagingUseCase> {
  /**
   * Each call asks the provider again and returns a new use case.
   */
  public override fun `get`(): AllOfferPagingUseCase = newInstance(allOfferRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(allOfferRepositoryProvider: Provider<CompetitionOfferRepository>):
        AllOfferPagingUseCaseProvider =
        AllOfferPagingUseCaseProvider(allOfferRepositoryProvider)

    public fun newInstance(allOfferRepository: CompetitionOfferRepository): AllOfferPagingUseCase =
        AllOfferPagingUseCase(allOfferRepository)
  }
}
