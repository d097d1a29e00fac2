package com.jaldavex.rox.analytics

import android.content.Context
import app.consent3.UserConsentStore
import app.rox.RoxConfig
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.batching.RoxBatchingManager
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2

/**
 * Builds RoxAnalytics from eight dependencies held as wrapped values. No dependency is read until
 * get() is called, so constructing this factory has no side effects.
 */
public class RoxAnalyticsFactory(
    private val identificationProvider: vq0.a_2<RoxIdentityStore>,
    private val appContext: vq0.a_2<Context>,
    private val batchingManager: vq0.a_2<RoxBatchingManager>,
    private val config: vq0.a_2<RoxConfig>,
    private val roxSessionHelper: vq0.a_2<UserConsentStore>,
    private val localDataSource: vq0.a_2<DataStoreSession>,
    private val getUiThemeUseCase: vq0.a_2<GetNightModeUseCase>,
    private val dispatcherDefault: vq0.a_2<CoroutineDispatcher>,
) : c_2<RoxAnalytics> {
  /**
   * Every call reads all eight dependencies again and returns a new RoxAnalytics. Callers wanting
   * one shared instance must keep the result themselves.
   */
  override public fun `get`(): RoxAnalytics = newInstance(identificationProvider.get(),
      appContext.get(), batchingManager.get(), config.get(), roxSessionHelper.get(),
      localDataSource.get(), getUiThemeUseCase.get(), dispatcherDefault.get())

  public companion object {
    @JvmStatic
    public fun create(identificationProvider: vq0.a_2<RoxIdentityStore>,
        appContext: vq0.a_2<Context>, batchingManager: vq0.a_2<RoxBatchingManager>,
        config: vq0.a_2<RoxConfig>, roxSessionHelper: vq0.a_2<UserConsentStore>,
        localDataSource: vq0.a_2<DataStoreSession>,
        getUiThemeUseCase: vq0.a_2<GetNightModeUseCase>,
        dispatcherDefault: vq0.a_2<CoroutineDispatcher>): RoxAnalyticsFactory =
        RoxAnalyticsFactory(identificationProvider, appContext, batchingManager, config,
        roxSessionHelper, localDataSource, getUiThemeUseCase, dispatcherDefault)

    @JvmStatic
    public fun newInstance(identificationProvider: RoxIdentityStore, appContext: Context,
        batchingManager: RoxBatchingManager, config: RoxConfig, roxSessionHelper: UserConsentStore,
        localDataSource: DataStoreSession, getUiThemeUseCase: GetNightModeUseCase,
        dispatcherDefault: CoroutineDispatcher): RoxAnalytics = RoxAnalytics(identificationProvider,
        appContext, batchingManager, config, roxSessionHelper, localDataSource, getUiThemeUseCase,
        dispatcherDefault)
  }
}
