/*
 * Assembles BottomBarViewModel instances by holding thirteen injected providers and, in build,
 * combining their current values with two values that only the caller has: a
 * WelritroNotificationViewModel and a SavedStateHandle. BottomBarFactory forwards to build, and
 * build feeds everything positionally into newInstance, which calls the fifteen-argument
 * constructor. Nothing is cached here; every build asks each provider again.
 */
package reg.jaldavex.sport.features.bottombar;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import app.usecase.UpdateApdexMeasureUseCase;
import app.navigation.ChallengeTabAnalytics;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel;
import com.jaldavex.mission.manager.MissionBadgeManager;
import com.jaldavex.mission.manager.MissionCoreManager;
import com.jaldavex.mission.manager.MissionDataManager;
import com.jaldavex.mission.manager.ReadyToClaimStore;
import com.jaldavex.offer.allbets.domain.usecase.AllBetsPollingUseCase;
import app.dialog.EventLock;
import app.platform.SystemWrapper;
import productmapping.RegulationProductMapper;
import dagger.internal.Provider;
import app.rx.provider.NeverObservableProvider;

public final class BottomBarComponent {
  /**
   * Each field's generic type, not its name, fixes which constructor argument it feeds, so check
   * the type when tracing a value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChallengeTabAnalytics> challengeTabAnalyticsProvider;

  private final Provider<RegulationProductMapper> productMapperProvider;

  private final Provider<MissionCoreManager> missionCoreManagerProvider;

  /**
   * This field supplies the MissionBadgeManager (fifth argument); the next two supply the
   * MissionDataManager and the ReadyToClaimStore.
   */
  private final Provider<MissionBadgeManager> missionCoreProvider;

  private final Provider<MissionDataManager> missionProvider;

  private final Provider<ReadyToClaimStore> missionStatusProvider;

  /**
   * Supplies the NeverObservableProvider, the eighth argument, which is itself resolved through a
   * Provider on every build.
   */
  private final Provider<NeverObservableProvider> neverObservableProvider;

  private final Provider<AllBetsPollingUseCase> allBetsUseCaseProvider;

  /**
   * Supplies the BottomBarTabsProvider, the tenth argument; serviceProvider after it supplies the
   * EventLock.
   */
  private final Provider<BottomBarTabsProvider> viewModelProvider;

  private final Provider<EventLock> serviceProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  /**
   * The last constructor argument, fetched after the two caller-supplied values are placed.
   */
  private final Provider<UpdateApdexMeasureUseCase> updateApdexProvider;

  /**
   * Only stores the providers; nothing is resolved until build runs.
   */
  public BottomBarComponent(Provider<Context> contextProvider,
      Provider<ChallengeTabAnalytics> challengeTabAnalyticsProvider,
      Provider<RegulationProductMapper> productMapperProvider,
      Provider<MissionCoreManager> missionCoreManagerProvider,
      Provider<MissionBadgeManager> missionCoreProvider,
      Provider<MissionDataManager> missionProvider,
      Provider<ReadyToClaimStore> missionStatusProvider,
      Provider<NeverObservableProvider> neverObservableProvider,
      Provider<AllBetsPollingUseCase> allBetsUseCaseProvider,
      Provider<BottomBarTabsProvider> viewModelProvider,
      Provider<EventLock> serviceProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<UpdateApdexMeasureUseCase> updateApdexProvider) {
    this.contextProvider = contextProvider;
    this.challengeTabAnalyticsProvider = challengeTabAnalyticsProvider;
    this.productMapperProvider = productMapperProvider;
    this.missionCoreManagerProvider = missionCoreManagerProvider;
    this.missionCoreProvider = missionCoreProvider;
    this.missionProvider = missionProvider;
    this.missionStatusProvider = missionStatusProvider;
    this.neverObservableProvider = neverObservableProvider;
    this.allBetsUseCaseProvider = allBetsUseCaseProvider;
    this.viewModelProvider = viewModelProvider;
    this.serviceProvider = serviceProvider;
    this.systemWrapperProvider = systemWrapperProvider;
    this.updateApdexProvider = updateApdexProvider;
  }

  /**
   * Static factory with the same thirteen-parameter order as the constructor. Because every
   * parameter has a distinct Provider type, a swapped argument fails to compile.
   */
  public static BottomBarComponent create(Provider<Context> contextProvider,
      Provider<ChallengeTabAnalytics> challengeTabAnalyticsProvider,
      Provider<RegulationProductMapper> productMapperProvider,
      Provider<MissionCoreManager> missionCoreManagerProvider,
      Provider<MissionBadgeManager> missionCoreProvider,
      Provider<MissionDataManager> missionProvider,
      Provider<ReadyToClaimStore> missionStatusProvider,
      Provider<NeverObservableProvider> neverObservableProvider,
      Provider<AllBetsPollingUseCase> allBetsUseCaseProvider,
      Provider<BottomBarTabsProvider> viewModelProvider,
      Provider<EventLock> serviceProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<UpdateApdexMeasureUseCase> updateApdexProvider) {
    return new BottomBarComponent(contextProvider, challengeTabAnalyticsProvider,
        productMapperProvider, missionCoreManagerProvider, missionCoreProvider, missionProvider,
        missionStatusProvider, neverObservableProvider, allBetsUseCaseProvider, viewModelProvider,
        serviceProvider, systemWrapperProvider, updateApdexProvider);
  }

  /**
   * Can be called with ready-made values, bypassing the providers; the two caller-supplied values
   * sit at positions twelve and thirteen, between the EventLock and the SystemWrapper.
   */
  public static BottomBarViewModel newInstance(Context context,
      ChallengeTabAnalytics challengeTabAnalytics, RegulationProductMapper productMapper,
      MissionCoreManager missionCoreManager, MissionBadgeManager missionBadgeManager,
      MissionDataManager missionDataManager, ReadyToClaimStore readyToClaimStore,
      NeverObservableProvider neverObservable, AllBetsPollingUseCase allBetsPollingUseCase,
      BottomBarTabsProvider bottomBarTabsProvider, EventLock eventLock,
      WelritroNotificationViewModel notificationViewModel, SavedStateHandle handle,
      SystemWrapper systemWrapper, UpdateApdexMeasureUseCase updateApdexMeasureUseCase) {
    return new BottomBarViewModel(context, challengeTabAnalytics, productMapper, missionCoreManager, missionBadgeManager, missionDataManager, readyToClaimStore, neverObservable, allBetsPollingUseCase, bottomBarTabsProvider, eventLock, notificationViewModel, handle, systemWrapper, updateApdexMeasureUseCase);
  }

  /**
   * Takes the notification view model first and the handle second, the reverse of
   * BottomBarFactory.build; neither comes from a provider. Arguments are evaluated left to right,
   * so contextProvider is queried first and updateApdexProvider last, and an exception from one
   * provider stops the later ones.
   */
  public BottomBarViewModel build(WelritroNotificationViewModel notificationViewModel, SavedStateHandle handle) {
    return newInstance(contextProvider.get(), challengeTabAnalyticsProvider.get(), productMapperProvider.get(), missionCoreManagerProvider.get(), missionCoreProvider.get(), missionProvider.get(), missionStatusProvider.get(), neverObservableProvider.get(), allBetsUseCaseProvider.get(), viewModelProvider.get(), serviceProvider.get(), notificationViewModel, handle, systemWrapperProvider.get(), updateApdexProvider.get());
  }
}
