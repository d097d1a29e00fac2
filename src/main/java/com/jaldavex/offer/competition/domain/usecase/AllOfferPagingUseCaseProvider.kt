package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AllOfferRepositoryImpl

public class AllOfferPagingUseCaseProvider(
  private val allOfferRepositoryProvider: Provider<AllOfferRepositoryImpl>
) : Factory<AllOfferPagingUseCase> {
  /**
   * Builds a new use case on every call, reading the repository from its provider at that moment
   * instead of caching it.
   */
  public override fun `get`(): AllOfferPagingUseCase = newInstance(allOfferRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(allOfferRepositoryProvider: Provider<AllOfferRepositoryImpl>):
        AllOfferPagingUseCaseProvider =
        AllOfferPagingUseCaseProvider(allOfferRepositoryProvider)

    // Skips the providers, for callers that already hold a repository.
    public fun newInstance(allOfferRepository: AllOfferRepositoryImpl): AllOfferPagingUseCase =
        AllOfferPagingUseCase(allOfferRepository)
  }
}
