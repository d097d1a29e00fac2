/*
 * Builds PeriodSelectionPresenter instances by combining per-screen values with dependencies taken
 * from providers. The provider is constructed through create, and get resolves each provider at
 * call time. get then passes the results, together with the saved state and parent view model
 * supplied by the caller, to newInstance, which calls the presenter constructor.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceZenvazaBetUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.android.VibratorController

@Suppress("UNCHECKED_CAST")
public class PeriodSelectionPresenterProvider(private val appContext: javax.inject.Provider<Context>, private val selectPeriodUseCase: javax.inject.Provider<PlaceZenvazaBetUseCase>, private val converter: javax.inject.Provider<PeriodSelectionConverter>, private val vibrator: javax.inject.Provider<VibratorController>, private val analyticsManager: javax.inject.Provider<ZenvazaAnalytics>) {
  /**
   * Calls get on every provider for each presenter, so whether a dependency is shared or new
   * depends on how that provider is bound.
   */
  public fun `get`(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel):
      PeriodSelectionPresenter = newInstance(appContext.get(), savedStateHandle, zenvazaViewModel, selectPeriodUseCase.get(),
      converter.get(), vibrator.get(), analyticsManager.get())

  public companion object {
    // JvmStatic exposes create as a static method to Java callers.
    @JvmStatic
    public fun create(appContext: javax.inject.Provider<Context>, selectPeriodUseCase: javax.inject.Provider<PlaceZenvazaBetUseCase>,
        converter: javax.inject.Provider<PeriodSelectionConverter>, vibrator: javax.inject.Provider<VibratorController>,
        analyticsManager: javax.inject.Provider<ZenvazaAnalytics>): PeriodSelectionPresenterProvider =
        PeriodSelectionPresenterProvider(appContext, selectPeriodUseCase, converter, vibrator,
        analyticsManager)

    // Argument order must follow the presenter constructor, with the saved state and
    // ZenvazaViewModel second and third.
    public fun newInstance(appContext: Context, savedStateHandle: SavedStateHandle, zenvazaViewModel:
        ZenvazaViewModel, selectPeriodUseCase: PlaceZenvazaBetUseCase, converter:
        PeriodSelectionConverter, vibrator: VibratorController, analyticsManager: ZenvazaAnalytics):
        PeriodSelectionPresenter = PeriodSelectionPresenter(appContext, savedStateHandle, zenvazaViewModel,
        selectPeriodUseCase, converter, vibrator, analyticsManager)
  }
}
