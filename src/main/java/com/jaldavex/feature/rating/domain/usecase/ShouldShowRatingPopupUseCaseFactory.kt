/*
 * Dagger factory for ShouldShowRatingPopupUseCase, which combines two rating use cases with a
 * CoroutineDispatcher. create builds the factory from three Providers, get() resolves them in
 * declaration order and passes the instances to newUseCase, and newUseCase calls the use case
 * constructor with named arguments.
 */
package com.jaldavex.feature.rating.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the Provider wrappers rather than resolved instances, so no dependency is obtained until get()
 * runs.
 */
internal class ShouldShowRatingPopupUseCaseFactory(
  private val getRatePopupDisplayNumberUseCase:
      Provider<GetRatePopupDisplayNumberUseCase>,
  private val getRatingPopupDisplayDateUseCase:
      Provider<GetRatingPopupDisplayDateUseCase>,
  private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<ShouldShowRatingPopupUseCase> {
  /**
   * Each call resolves all three Providers again, so two get() calls produce two use case objects;
   * whether their dependencies are shared depends on how the Providers are scoped.
   */
  override fun get(): ShouldShowRatingPopupUseCase {
    return newUseCase(getRatePopupDisplayNumberUseCase =
        getRatePopupDisplayNumberUseCase.get(), getRatingPopupDisplayDateUseCase =
        getRatingPopupDisplayDateUseCase.get(), defaultDispatcher =
        defaultDispatcher.get())
  }

  internal companion object {
    @JvmStatic
    fun create(
      getRatePopupDisplayNumberUseCase: Provider<GetRatePopupDisplayNumberUseCase>,
      getRatingPopupDisplayDateUseCase: Provider<GetRatingPopupDisplayDateUseCase>,
      defaultDispatcher: Provider<CoroutineDispatcher>
    ): ShouldShowRatingPopupUseCaseFactory {
      return ShouldShowRatingPopupUseCaseFactory(getRatePopupDisplayNumberUseCase =
          getRatePopupDisplayNumberUseCase, getRatingPopupDisplayDateUseCase =
          getRatingPopupDisplayDateUseCase, defaultDispatcher = defaultDispatcher)
    }

    /**
     * Builds the use case from already resolved instances, without going through any Provider.
     */
    fun newUseCase(
      getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase,
      getRatingPopupDisplayDateUseCase: GetRatingPopupDisplayDateUseCase,
      defaultDispatcher: CoroutineDispatcher
    ): ShouldShowRatingPopupUseCase {
      return ShouldShowRatingPopupUseCase(getRatePopupDisplayNumberUseCase =
          getRatePopupDisplayNumberUseCase, getRatingPopupDisplayDateUseCase =
          getRatingPopupDisplayDateUseCase, defaultDispatcher = defaultDispatcher)
    }
  }
}
