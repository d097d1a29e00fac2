/*
 * Builds ChallengeRewardGamesRepository instances for Dagger by holding one Provider per
 * dependency and resolving them only when an instance is requested. The companion's create wraps
 * ten providers into this factory. get pulls a current value from each provider, and newInstance
 * passes those values to the repository constructor in one fixed order. The factory keeps no state
 * beyond the providers, and each get call constructs a new repository.
 */
package com.jaldavex.core.challenge.data.repository

import com.jaldavex.core.challenge.data.api.ClaimsDataSource
import com.jaldavex.core.challenge.data.api.SessionDataSource
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import json.JsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import javax.inject.Provider
import app.challenge.reward.ChallengeRewardMapper

/**
 * Each constructor parameter is a Provider, so building the factory resolves nothing; a dependency
 * is obtained only when get runs.
 */
public class ChallengeRepository(
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val challengeApiClient: Provider<ClaimsDataSource>,
    private val challengesMapper: Provider<ChallengesMapper>,
    private val claimableMapper: Provider<ClaimableMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
    private val gordonDataSource: Provider<GordonEventRepository>,
    private val jsonMapper: Provider<JsonMapper>,
    private val leaderboardApiClient: Provider<SessionDataSource>,
    private val rewardGamesMapper: Provider<ChallengeRewardMapper>,
    private val userManager: Provider<SessionManager>,
): Factory<ChallengeRewardGamesRepository> {
    /**
     * Calls get on all ten providers in constructor order and delegates to newInstance; whether a
     * provider hands back a shared or a fresh object is decided by that provider.
     */
    public override fun `get`(): ChallengeRewardGamesRepository =
        newInstance(appLifecycleObserver.get(), challengeApiClient.get(), challengesMapper.get(),
            claimableMapper.get(), defaultDispatcher.get(), gordonDataSource.get(), jsonMapper.get(),
            leaderboardApiClient.get(), rewardGamesMapper.get(), userManager.get())

    public companion object {
        @JvmStatic
        public fun create(appLifecycleObserver: Provider<AppForegroundObserver>,
            challengeApiClient: Provider<ClaimsDataSource>, challengesMapper:
            Provider<ChallengesMapper>, claimableMapper: Provider<ClaimableMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>, gordonDataSource:
            Provider<GordonEventRepository>, jsonMapper: Provider<JsonMapper>,
            leaderboardApiClient: Provider<SessionDataSource>, rewardGamesMapper:
            Provider<ChallengeRewardMapper>, userManager: Provider<SessionManager>):
            ChallengeRepository = ChallengeRepository(appLifecycleObserver,
            challengeApiClient, challengesMapper, claimableMapper, defaultDispatcher,
            gordonDataSource, jsonMapper, leaderboardApiClient, rewardGamesMapper,
            userManager)

        public
            // Arguments are passed positionally, so any change to the
            // ChallengeRewardGamesRepository constructor's parameter order must be mirrored here
            // and in get.
            fun newInstance(appLifecycleObserver: AppForegroundObserver, challengeApiClient:
            ClaimsDataSource, challengesMapper: ChallengesMapper, claimableMapper: ClaimableMapper,
            defaultDispatcher: CoroutineDispatcher, gordonDataSource: GordonEventRepository,
            jsonMapper: JsonMapper, leaderboardApiClient: SessionDataSource, rewardGamesMapper:
            ChallengeRewardMapper, userManager: SessionManager): ChallengeRewardGamesRepository =
                ChallengeRewardGamesRepository(appLifecycleObserver, challengeApiClient,
                challengesMapper, claimableMapper, defaultDispatcher, gordonDataSource,
                jsonMapper, leaderboardApiClient, rewardGamesMapper, userManager)
    }
}
