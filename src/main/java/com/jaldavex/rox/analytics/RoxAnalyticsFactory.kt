/*
 * Builds RoxAnalytics objects for dependency injection from eight dependencies, each held as a
 * Provider. get() resolves every provider and passes the results, in constructor order, to
 * newInstance, which calls the RoxAnalytics constructor. create only wraps the eight providers in
 * a factory, while newInstance builds from values that are already resolved.
 */
package com.jaldavex.rox.analytics

import javax.inject.Provider
import android.content.Context
import app.consent3.UserConsentStore
import app.rox.RoxConfig
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.batching.RoxBatchingManager
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory

public class RoxAnalyticsFactory(
    private val identificationProvider: Provider<RoxIdentityStore>,
    private val appContext: Provider<Context>,
    private val batchingManager: Provider<RoxBatchingManager>,
    private val config: Provider<RoxConfig>,
    private val roxSessionHelper: Provider<UserConsentStore>,
    private val localDataSource: Provider<DataStoreSession>,
    private val getUiThemeUseCase: Provider<GetNightModeUseCase>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
) : Factory<RoxAnalytics> {
  /**
   * Every call resolves all eight providers again and builds a new RoxAnalytics, so whether two
   * instances share a dependency depends on how each Provider is scoped.
   */
  override public fun `get`(): RoxAnalytics = newInstance(identificationProvider.get(),
      appContext.get(), batchingManager.get(), config.get(), roxSessionHelper.get(),
      localDataSource.get(), getUiThemeUseCase.get(), dispatcherDefault.get())

  public companion object {
    @JvmStatic
    public fun create(identificationProvider: Provider<RoxIdentityStore>,
        appContext: Provider<Context>, batchingManager: Provider<RoxBatchingManager>,
        config: Provider<RoxConfig>, roxSessionHelper: Provider<UserConsentStore>,
        localDataSource: Provider<DataStoreSession>,
        getUiThemeUseCase: Provider<GetNightModeUseCase>,
        dispatcherDefault: Provider<CoroutineDispatcher>): RoxAnalyticsFactory =
        RoxAnalyticsFactory(identificationProvider, appContext, batchingManager, config,
        roxSessionHelper, localDataSource, getUiThemeUseCase, dispatcherDefault)

    // Arguments go to the RoxAnalytics constructor in this exact positional order. Go by the
    // types: roxSessionHelper carries a UserConsentStore and getUiThemeUseCase carries a
    // GetNightModeUseCase.
    @JvmStatic
    public fun newInstance(identificationProvider: RoxIdentityStore, appContext: Context,
        batchingManager: RoxBatchingManager, config: RoxConfig, roxSessionHelper: UserConsentStore,
        localDataSource: DataStoreSession, getUiThemeUseCase: GetNightModeUseCase,
        dispatcherDefault: CoroutineDispatcher): RoxAnalytics = RoxAnalytics(identificationProvider,
        appContext, batchingManager, config, roxSessionHelper, localDataSource, getUiThemeUseCase,
        dispatcherDefault)
  }
}
