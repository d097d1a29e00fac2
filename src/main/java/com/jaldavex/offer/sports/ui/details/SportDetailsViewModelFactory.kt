/*
 * Builds SportDetailsViewModel instances by pairing a SavedStateHandle supplied per call with
 * thirteen dependencies held as javax.inject Providers. createViewModel calls get() on every
 * provider at creation time and passes the results, with the handle second, to newViewModel.
 * newViewModel then calls the view model constructor in that same order. newInstance only builds
 * the factory from the same providers. Whether get() returns a fresh or a shared object depends on
 * how each Provider is bound, which this class does not decide.
 */
package com.jaldavex.offer.sports.ui.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics3.SportsAnalyticsTracker
import app.platform.SystemWrapper
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import com.jaldavex.sport.domain.SportsMenuRepository
import error.logging.ErrorReporter
import mission.banner.MissionBannerMapper
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import javax.inject.Provider

class SportDetailsViewModelFactory(
  private val appContext: Provider<@JvmSuppressWildcards Context>,
  private val sportsManager: Provider<@JvmSuppressWildcards SportsMenuRepository>,
  private val sportAnalyticsManager: Provider<@JvmSuppressWildcards SportsAnalyticsTracker>,
  private val sportDetailsViewStateConverter:
      Provider<@JvmSuppressWildcards SportDetailsUiMapper>,
  private val exceptionLogger: Provider<@JvmSuppressWildcards ErrorReporter>,
  private val getMissionBannerUseCase: Provider<@JvmSuppressWildcards MissionBannerLoader>,
  private val missionBannerViewStateConverter:
      Provider<@JvmSuppressWildcards MissionBannerMapper>,
  private val showMissionBannerRulesUseCase:
      Provider<@JvmSuppressWildcards ChallengeBannerPresenter>,
  private val closeMissionBannerUseCase: Provider<@JvmSuppressWildcards MissionOpenTracker>,
  private val toggleSelectionUseCase: Provider<@JvmSuppressWildcards
      GalsaVexSelectionToggler>,
  private val coinLocationUseCase: Provider<@JvmSuppressWildcards SelectionCoinSubmitter>,
  private val startApdexMeasureUseCase:
      Provider<@JvmSuppressWildcards UpdateApdexMeasureUseCase>,
  private val systemWrapper: Provider<@JvmSuppressWildcards SystemWrapper>,
) {
  /**
   * Each call resolves all thirteen providers once, in constructor order, and passes the caller's
   * SavedStateHandle through unchanged. So every call yields a new view model, while the
   * dependencies it receives may or may not be shared between calls.
   */
  fun createViewModel(savedStateHandle: SavedStateHandle): SportDetailsViewModel =
      newViewModel(appContext.get(), savedStateHandle, sportsManager.get(),
          sportAnalyticsManager.get(), sportDetailsViewStateConverter.get(),
          exceptionLogger.get(), getMissionBannerUseCase.get(),
          missionBannerViewStateConverter.get(), showMissionBannerRulesUseCase.get(),
          closeMissionBannerUseCase.get(), toggleSelectionUseCase.get(),
          coinLocationUseCase.get(), startApdexMeasureUseCase.get(), systemWrapper.get())

  /**
   * Adding or removing a dependency means changing the constructor, newInstance, createViewModel
   * and newViewModel together, because each lists the parameters positionally in the same order.
   */
  public companion object {
    // @JvmStatic lets Java callers write SportDetailsViewModelFactory.newInstance(...) without
    // going through Companion. The method forwards the providers straight to the constructor.
    @JvmStatic
    public fun newInstance(
      appContext: Provider<@JvmSuppressWildcards Context>,
      sportsManager: Provider<@JvmSuppressWildcards SportsMenuRepository>,
      sportAnalyticsManager: Provider<@JvmSuppressWildcards SportsAnalyticsTracker>,
      sportDetailsViewStateConverter:
          Provider<@JvmSuppressWildcards SportDetailsUiMapper>,
      exceptionLogger: Provider<@JvmSuppressWildcards ErrorReporter>,
      getMissionBannerUseCase: Provider<@JvmSuppressWildcards MissionBannerLoader>,
      missionBannerViewStateConverter: Provider<@JvmSuppressWildcards MissionBannerMapper>,
      showMissionBannerRulesUseCase: Provider<@JvmSuppressWildcards ChallengeBannerPresenter>,
      closeMissionBannerUseCase: Provider<@JvmSuppressWildcards MissionOpenTracker>,
      toggleSelectionUseCase: Provider<@JvmSuppressWildcards
          GalsaVexSelectionToggler>,
      coinLocationUseCase: Provider<@JvmSuppressWildcards SelectionCoinSubmitter>,
      startApdexMeasureUseCase: Provider<@JvmSuppressWildcards UpdateApdexMeasureUseCase>,
      systemWrapper: Provider<@JvmSuppressWildcards SystemWrapper>,
    ): SportDetailsViewModelFactory = SportDetailsViewModelFactory(appContext, sportsManager,
        sportAnalyticsManager, sportDetailsViewStateConverter, exceptionLogger,
        getMissionBannerUseCase, missionBannerViewStateConverter,
        showMissionBannerRulesUseCase, closeMissionBannerUseCase, toggleSelectionUseCase,
        coinLocationUseCase, startApdexMeasureUseCase, systemWrapper)

    // Takes already-resolved instances, so a view model can be built without any providers. The
    // argument list mirrors the SportDetailsViewModel constructor, with savedStateHandle second.
    public fun newViewModel(
      appContext: Context,
      savedStateHandle: SavedStateHandle,
      sportsManager: SportsMenuRepository,
      sportAnalyticsManager: SportsAnalyticsTracker,
      sportDetailsViewStateConverter: SportDetailsUiMapper,
      exceptionLogger: ErrorReporter,
      getMissionBannerUseCase: MissionBannerLoader,
      missionBannerViewStateConverter: MissionBannerMapper,
      showMissionBannerRulesUseCase: ChallengeBannerPresenter,
      closeMissionBannerUseCase: MissionOpenTracker,
      toggleSelectionUseCase: GalsaVexSelectionToggler,
      coinLocationUseCase: SelectionCoinSubmitter,
      startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
      systemWrapper: SystemWrapper,
    ): SportDetailsViewModel = SportDetailsViewModel(appContext, savedStateHandle, sportsManager,
        sportAnalyticsManager, sportDetailsViewStateConverter, exceptionLogger,
        getMissionBannerUseCase, missionBannerViewStateConverter, showMissionBannerRulesUseCase,
        closeMissionBannerUseCase, toggleSelectionUseCase, coinLocationUseCase,
        startApdexMeasureUseCase, systemWrapper)
  }
}
