package com.jaldavex.feature.rating.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import vq0.a_2

/**
 * Holds the a_2 wrappers rather than resolved instances, so no dependency is obtained until get()
 * runs.
 */
internal class ShouldShowRatingPopupUseCaseFactory(
  private val getRatePopupDisplayNumberUseCase:
      a_2<GetRatePopupDisplayNumberUseCase>,
  private val getRatingPopupDisplayDateUseCase:
      a_2<GetRatingPopupDisplayDateUseCase>,
  private val defaultDispatcher: a_2<CoroutineDispatcher>
) : c_2<ShouldShowRatingPopupUseCase> {
  /**
   * The three get() calls run in argument order on every call. Each use case is built from that
   * call's results, and nothing is cached between calls.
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
      getRatePopupDisplayNumberUseCase: a_2<GetRatePopupDisplayNumberUseCase>,
      getRatingPopupDisplayDateUseCase: a_2<GetRatingPopupDisplayDateUseCase>,
      defaultDispatcher: a_2<CoroutineDispatcher>
    ): ShouldShowRatingPopupUseCaseFactory {
      return ShouldShowRatingPopupUseCaseFactory(getRatePopupDisplayNumberUseCase =
          getRatePopupDisplayNumberUseCase, getRatingPopupDisplayDateUseCase =
          getRatingPopupDisplayDateUseCase, defaultDispatcher = defaultDispatcher)
    }

    /**
     * Takes already resolved instances and skips the wrappers, for callers that hold the
     * dependencies themselves.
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
