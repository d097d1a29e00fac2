/*
 * Builds ChallengeMelsaTraRepository instances for dependency injection by passing five
 * dependencies straight to its constructor. The static create wraps five providers in a factory.
 * Each get() then resolves those providers and hands the results to createRepository, so both
 * paths build the repository the same way.
 */
package com.jaldavex.feature.challenge.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import json.JsonMapper
import challenge.melsatra.ChallengeRewardMapper

/**
 * Factory that builds a new ChallengeMelsaTraRepository on every get(). The providers are
 * untyped, so each value is cast only when it is resolved.
 */
class ChallengeRepositoryProvider(
    private val userManager: Provider<*>,
    private val appLifecycleObserver: Provider<*>,
    private val gordonDataSource: Provider<*>,
    private val jsonMapper: Provider<*>,
    private val rewardGamesMapper: Provider<*>,
) : Factory<ChallengeMelsaTraRepository> {

    /**
     * Each provider is asked for its value on every call, in constructor order. A value of the
     * wrong type fails here with a ClassCastException, not when the factory is created.
     */
    override fun get(): ChallengeMelsaTraRepository = createRepository(
        userManager.get() as SessionManager,
        appLifecycleObserver.get() as AppForegroundObserver,
        gordonDataSource.get() as GordonEventRepository,
        jsonMapper.get() as JsonMapper,
        rewardGamesMapper.get() as ChallengeRewardMapper,
    )

    companion object {
        // @JvmStatic lets Java callers reach create as a static method on the class.
        @JvmStatic
        fun create(
            userManager: Provider<*>,
            appLifecycleObserver: Provider<*>,
            gordonDataSource: Provider<*>,
            jsonMapper: Provider<*>,
            rewardGamesMapper: Provider<*>,
        ): ChallengeRepositoryProvider = ChallengeRepositoryProvider(
            userManager,
            appLifecycleObserver,
            gordonDataSource,
            jsonMapper,
            rewardGamesMapper,
        )

        // Plain constructor call with already resolved values, usable without any providers.
        fun createRepository(
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            gordonDataSource: GordonEventRepository,
            jsonMapper: JsonMapper,
            rewardGamesMapper: ChallengeRewardMapper,
        ): ChallengeMelsaTraRepository = ChallengeMelsaTraRepository(
            userManager,
            appLifecycleObserver,
            gordonDataSource,
            jsonMapper,
            rewardGamesMapper,
        )
    }
}
