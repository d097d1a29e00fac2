/*
 * Builds PopularViewModel objects from javax.inject Provider handles, one for each of its
 * thirty-two dependencies. The constructor only stores the providers, so nothing is resolved when
 * the factory is made. Calling get() resolves every provider and hands the results to the
 * companion's newInstance, which runs the PopularViewModel constructor. The companion's create
 * takes the same provider list and returns a factory, so the same dependency list appears four
 * times in one fixed order: constructor, create, get and newInstance. Adding or removing a
 * dependency means editing all four places and the PopularViewModel constructor together.
 */
package com.jaldavex.offer.popular.ui

import app.acquisition.AcquisitionObserver
import app.analytics5.TopPlayerAnalytics
import android.content.Context
import app.banner3.BannerDismisser
import app.banner3.TlsBannerActivator
import app.banner3.TlsBannerHandler
import app.banner4.BannerViewModel
import app.norrobex.NorroBexSessionWatcher
import app.jalvedor.usecases.GetMultipleStateUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import betting.slip.GalsaVexStateSource
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionToggler
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.popular.domain.usecase.GetPopularSelectionsUseCase
import com.jaldavex.user.SessionManager
import pelmevo.PelmeVoRepository
import app.inappmessage.analytics.InAppMessageAnalytics
import app.inappmessage5.GetAndAcknowledgeMessageActionUseCase
import app.inappmessage5.GetAndAcknowledgeMessageDisplayUseCase
import app.inappmessage5.GetAndDismissMessageUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import app.platform.SystemWrapper
import streaming.player.PlayerController
import app.streaming2.ObserveStreamingBinding
import app.bravatra.factory.MatchListViewStateMapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase

/**
 * Holds a Provider for each dependency rather than the value itself, so resolution is deferred
 * until get() runs. Whether a provider hands back a shared instance or a new one on each call is
 * decided by how it is bound, not by this class. Some parameter names differ from their types; for
 * example, stopApdexMeasureUseCase holds an AddResourceMeasureUseCase and fetchLastUserIdUseCase
 * holds a NorroBexSessionWatcher. Arguments are matched by position and type, not by name, so go
 * by the declared type when tracing a dependency.
 */
public class PopularViewModelFactory(
  private val appContext: Provider<Context>,
  private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
  private val missionManager: Provider<MissionCoreManager>,
  private val userManager: Provider<SessionManager>,
  private val analyticsManager: Provider<InAppMessageAnalytics>,
  private val topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
  private val pelmeVoRepository: Provider<PelmeVoRepository>,
  private val popularBannerViewModel: Provider<BannerViewModel>,
  private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
  private val toggleSelectionsUseCase: Provider<SelectionToggler>,
  private val toggleMyCombiUseCase: Provider<GalsaVexSelectionsToggler>,
  private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
  private val dismissBannerUseCase: Provider<BannerDismisser>,
  private val acknowledgeMessageBannerActionUseCase:
      Provider<GetAndAcknowledgeMessageActionUseCase>,
  private val acknowledgeMessageBannerDisplayUseCase:
      Provider<GetAndAcknowledgeMessageDisplayUseCase>,
  private val dismissMessageBannerUseCase: Provider<GetAndDismissMessageUseCase>,
  private val acknowledgeTlsBannerUseCase: Provider<TlsBannerActivator>,
  private val dismissTlsBannerUseCase: Provider<TlsBannerHandler>,
  private val fetchLastUserIdUseCase: Provider<NorroBexSessionWatcher>,
  private val matchStreamingController: Provider<PlayerController>,
  private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
  private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
  private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
  private val systemWrapper: Provider<SystemWrapper>,
  private val getPopularWithNotificationUseCase:
      Provider<GetPopularSelectionsUseCase>,
  private val defaultDispatcher: Provider<CoroutineDispatcher>,
  private val popularViewStateConverter: Provider<MatchListViewStateMapper>,
  private val getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
  private val getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
  private val observeStreamingUseCase: Provider<ObserveStreamingBinding>,
  private val getMultipleStateUseCase: Provider<GetMultipleStateUseCase>,
  private val observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>,
) {
  // Each call resolves all thirty-two providers again and builds a fresh PopularViewModel, because
  // nothing is cached in this factory. Kotlin evaluates arguments left to right, so the providers
  // are called in the listed order, from appContext to observeWelcomeOffersPreRegisterUseCase. If
  // one of them throws, the providers after it are never called, no view model is returned and the
  // exception reaches the caller. Any instances already obtained from earlier providers in that
  // call are simply dropped. Calling get() twice with unscoped bindings gives two view models that
  // share no dependency objects.
  public fun `get`(): PopularViewModel = newInstance(
    appContext.get(),
    tutorialFirstBetManager.get(),
    missionManager.get(),
    userManager.get(),
    analyticsManager.get(),
    topPlayerAnalyticsManager.get(),
    pelmeVoRepository.get(),
    popularBannerViewModel.get(),
    toggleSelectionUseCase.get(),
    toggleSelectionsUseCase.get(),
    toggleMyCombiUseCase.get(),
    coinLocationUseCase.get(),
    dismissBannerUseCase.get(),
    acknowledgeMessageBannerActionUseCase.get(),
    acknowledgeMessageBannerDisplayUseCase.get(),
    dismissMessageBannerUseCase.get(),
    acknowledgeTlsBannerUseCase.get(),
    dismissTlsBannerUseCase.get(),
    fetchLastUserIdUseCase.get(),
    matchStreamingController.get(),
    startApdexMeasureUseCase.get(),
    stopApdexMeasureUseCase.get(),
    cancelApdexMeasureUseCase.get(),
    systemWrapper.get(),
    getPopularWithNotificationUseCase.get(),
    defaultDispatcher.get(),
    popularViewStateConverter.get(),
    getMeldaLioUseCase.get(),
    getGalsaVexValueUseCase.get(),
    observeStreamingUseCase.get(),
    getMultipleStateUseCase.get(),
    observeWelcomeOffersPreRegisterUseCase.get()
  )

  // Groups the static-style entry points for building factories and view models; the companion
  // holds no state of its own, so both of its methods are pure pass-throughs.
  public companion object {
    // This annotation covers only create, which Java code can therefore call as
    // PopularViewModelFactory.create(...). newInstance has no such annotation, so Java callers
    // must reach it through the Companion instance. The method does no checking or resolving of
    // its own; it copies the thirty-two providers into a new factory in the same order as the
    // constructor. Calling create twice yields two separate factories that share the same provider
    // objects.
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
      missionManager: Provider<MissionCoreManager>,
      userManager: Provider<SessionManager>,
      analyticsManager: Provider<InAppMessageAnalytics>,
      topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
      pelmeVoRepository: Provider<PelmeVoRepository>,
      popularBannerViewModel: Provider<BannerViewModel>,
      toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
      toggleSelectionsUseCase: Provider<SelectionToggler>,
      toggleMyCombiUseCase: Provider<GalsaVexSelectionsToggler>,
      coinLocationUseCase: Provider<SelectionCoinSubmitter>,
      dismissBannerUseCase: Provider<BannerDismisser>,
      acknowledgeMessageBannerActionUseCase: Provider<GetAndAcknowledgeMessageActionUseCase>,
      acknowledgeMessageBannerDisplayUseCase: Provider<GetAndAcknowledgeMessageDisplayUseCase>,
      dismissMessageBannerUseCase: Provider<GetAndDismissMessageUseCase>,
      acknowledgeTlsBannerUseCase: Provider<TlsBannerActivator>,
      dismissTlsBannerUseCase: Provider<TlsBannerHandler>,
      fetchLastUserIdUseCase: Provider<NorroBexSessionWatcher>,
      matchStreamingController: Provider<PlayerController>,
      startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
      stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
      cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
      systemWrapper: Provider<SystemWrapper>,
      getPopularWithNotificationUseCase: Provider<GetPopularSelectionsUseCase>,
      defaultDispatcher: Provider<CoroutineDispatcher>,
      popularViewStateConverter: Provider<MatchListViewStateMapper>,
      getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
      getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
      observeStreamingUseCase: Provider<ObserveStreamingBinding>,
      getMultipleStateUseCase: Provider<GetMultipleStateUseCase>,
      observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>,
    ): PopularViewModelFactory = PopularViewModelFactory(
      appContext,
      tutorialFirstBetManager,
      missionManager,
      userManager,
      analyticsManager,
      topPlayerAnalyticsManager,
      pelmeVoRepository,
      popularBannerViewModel,
      toggleSelectionUseCase,
      toggleSelectionsUseCase,
      toggleMyCombiUseCase,
      coinLocationUseCase,
      dismissBannerUseCase,
      acknowledgeMessageBannerActionUseCase,
      acknowledgeMessageBannerDisplayUseCase,
      dismissMessageBannerUseCase,
      acknowledgeTlsBannerUseCase,
      dismissTlsBannerUseCase,
      fetchLastUserIdUseCase,
      matchStreamingController,
      startApdexMeasureUseCase,
      stopApdexMeasureUseCase,
      cancelApdexMeasureUseCase,
      systemWrapper,
      getPopularWithNotificationUseCase,
      defaultDispatcher,
      popularViewStateConverter,
      getMeldaLioUseCase,
      getGalsaVexValueUseCase,
      observeStreamingUseCase,
      getMultipleStateUseCase,
      observeWelcomeOffersPreRegisterUseCase
    )

    // Skips the providers entirely and takes already-resolved values, so it can build a
    // PopularViewModel from any objects the caller supplies, such as hand-made instances. get()
    // delegates here after resolving each provider, which keeps the real constructor call in this
    // one place. The arguments are passed on by position, so their order must match the
    // PopularViewModel constructor exactly. Because all thirty-two parameter types differ, a swap
    // between neighbours would normally fail to compile rather than silently bind the wrong
    // object, but the order must still be kept in step with get() and the constructor. For
    // example, moving defaultDispatcher ahead of getPopularWithNotificationUseCase means changing
    // the parameter list, the call below and the argument list in get() together.
    public fun newInstance(
      appContext: Context,
      tutorialFirstBetManager: FirstBetTutorialManager,
      missionManager: MissionCoreManager,
      userManager: SessionManager,
      analyticsManager: InAppMessageAnalytics,
      topPlayerAnalyticsManager: TopPlayerAnalytics,
      pelmeVoRepository: PelmeVoRepository,
      popularBannerViewModel: BannerViewModel,
      toggleSelectionUseCase: GalsaVexSelectionToggler,
      toggleSelectionsUseCase: SelectionToggler,
      toggleMyCombiUseCase: GalsaVexSelectionsToggler,
      coinLocationUseCase: SelectionCoinSubmitter,
      dismissBannerUseCase: BannerDismisser,
      acknowledgeMessageBannerActionUseCase: GetAndAcknowledgeMessageActionUseCase,
      acknowledgeMessageBannerDisplayUseCase: GetAndAcknowledgeMessageDisplayUseCase,
      dismissMessageBannerUseCase: GetAndDismissMessageUseCase,
      acknowledgeTlsBannerUseCase: TlsBannerActivator,
      dismissTlsBannerUseCase: TlsBannerHandler,
      fetchLastUserIdUseCase: NorroBexSessionWatcher,
      matchStreamingController: PlayerController,
      startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
      stopApdexMeasureUseCase: AddResourceMeasureUseCase,
      cancelApdexMeasureUseCase: RemoveResourceUseCase,
      systemWrapper: SystemWrapper,
      getPopularWithNotificationUseCase: GetPopularSelectionsUseCase,
      defaultDispatcher: CoroutineDispatcher,
      popularViewStateConverter: MatchListViewStateMapper,
      getMeldaLioUseCase: GetMeldaLioUseCase,
      getGalsaVexValueUseCase: GalsaVexStateSource,
      observeStreamingUseCase: ObserveStreamingBinding,
      getMultipleStateUseCase: GetMultipleStateUseCase,
      observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver,
    ): PopularViewModel = PopularViewModel(
      appContext,
      tutorialFirstBetManager,
      missionManager,
      userManager,
      analyticsManager,
      topPlayerAnalyticsManager,
      pelmeVoRepository,
      popularBannerViewModel,
      toggleSelectionUseCase,
      toggleSelectionsUseCase,
      toggleMyCombiUseCase,
      coinLocationUseCase,
      dismissBannerUseCase,
      acknowledgeMessageBannerActionUseCase,
      acknowledgeMessageBannerDisplayUseCase,
      dismissMessageBannerUseCase,
      acknowledgeTlsBannerUseCase,
      dismissTlsBannerUseCase,
      fetchLastUserIdUseCase,
      matchStreamingController,
      startApdexMeasureUseCase,
      stopApdexMeasureUseCase,
      cancelApdexMeasureUseCase,
      systemWrapper,
      getPopularWithNotificationUseCase,
      defaultDispatcher,
      popularViewStateConverter,
      getMeldaLioUseCase,
      getGalsaVexValueUseCase,
      observeStreamingUseCase,
      getMultipleStateUseCase,
      observeWelcomeOffersPreRegisterUseCase
    )
  }
}
