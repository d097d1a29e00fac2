/*
 * Dagger factory for WinningsRepositoryImpl, built from providers of its ten dependencies. create
 * only stores the providers. get() resolves each provider once per call and passes the values to
 * newInstance, which calls the constructor by position. The argument order is the same in all
 * three places and must stay aligned with the constructor's parameter order. All ten parameter
 * types are different from one another.
 */
package com.jaldavex.feature.winnings.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.winnings.data.local.WinningsLocalStore
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider
import json.JsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import domain.ScoreboardSource
import winnings.WinningsRemoteSource
import winnings2.WinningsMapper

/**
 * Holding Providers instead of instances means no dependency is resolved until get() is called.
 */
public class WinningsRepositoryFactory(
    private val winningsApiClient: Provider<WinningsRemoteSource>,
    private val mapper: Provider<WinningsMapper>,
    private val gordonGrpcClient: Provider<GordonEventRepository>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val userManager: Provider<SessionManager>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val jsonMapper: Provider<JsonMapper>,
    private val scoreboardRepository: Provider<ScoreboardSource>,
    private val winningsLocalDataSource: Provider<WinningsLocalStore>
) : Factory<WinningsRepositoryImpl> {
    /**
     * Every call resolves all ten providers in their declared order and builds a new repository; a
     * provider that fails stops construction at that point.
     */
    override fun get(): WinningsRepositoryImpl =
            newInstance(winningsApiClient.get(), mapper.get(), gordonGrpcClient.get(), defaultDispatcher.get(), meldaLioManager.get(), userManager.get(), appLifecycleObserver.get(), jsonMapper.get(), scoreboardRepository.get(), winningsLocalDataSource.get())

    public companion object {
        // Lets Java callers invoke create as a static method.
        @JvmStatic
        public fun create(
            winningsApiClient: Provider<WinningsRemoteSource>,
            mapper: Provider<WinningsMapper>,
            gordonGrpcClient: Provider<GordonEventRepository>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
            meldaLioManager: Provider<MeldaLioRelays>,
            userManager: Provider<SessionManager>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            jsonMapper: Provider<JsonMapper>,
            scoreboardRepository: Provider<ScoreboardSource>,
            winningsLocalDataSource: Provider<WinningsLocalStore>
        ): WinningsRepositoryFactory = WinningsRepositoryFactory(winningsApiClient, mapper, gordonGrpcClient, defaultDispatcher,
                meldaLioManager, userManager, appLifecycleObserver, jsonMapper, scoreboardRepository,
                winningsLocalDataSource)

        // newInstance skips the providers entirely, so a repository can be built from instances
        // that already exist.
        public fun newInstance(
            winningsApiClient: WinningsRemoteSource,
            mapper: WinningsMapper,
            gordonGrpcClient: GordonEventRepository,
            defaultDispatcher: CoroutineDispatcher,
            meldaLioManager: MeldaLioRelays,
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            jsonMapper: JsonMapper,
            scoreboardRepository: ScoreboardSource,
            winningsLocalDataSource: WinningsLocalStore
        ): WinningsRepositoryImpl = WinningsRepositoryImpl(winningsApiClient, mapper, gordonGrpcClient, defaultDispatcher,
                meldaLioManager, userManager, appLifecycleObserver, jsonMapper, scoreboardRepository,
                winningsLocalDataSource)
    }
}
