/*
 * Serves challenge reward-game data: a stream of reward games read from one event channel,
 * terms-and-conditions values kept in memory, and mission claims through the claims API. The
 * stream is gated on session and foreground state. While either is false, the event subscription
 * is cancelled and nothing is emitted. Parsing and claiming run on the injected dispatcher.
 */
package com.jaldavex.core.challenge.data.repository

import challengerepository.ChallengeRepository
import com.jaldavex.core.challenge.data.api.ClaimsDataSource
import com.jaldavex.core.challenge.data.api.SessionDataSource
import com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraDto
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.map
import json.JsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import app.challenge.reward.ChallengeRewardMapper
import app.challenges.ChallengeTnc

class ChallengeRewardGamesRepository(
    private val appLifecycleObserver: AppForegroundObserver,
    private val challengeApiClient: ClaimsDataSource,
    private val challengesMapper: ChallengesMapper,
    private val claimableMapper: ClaimableMapper,
    private val defaultDispatcher: CoroutineDispatcher,
    private val gordonDataSource: GordonEventRepository,
    private val jsonMapper: JsonMapper,
    private val leaderboardApiClient: SessionDataSource,
    private val rewardGamesMapper: ChallengeRewardMapper,
    private val userManager: SessionManager
) : ChallengeRepository {
    private val pendingChallenges = MutableStateFlow<List<Any>>(emptyList())
    private val pendingRewards = MutableStateFlow<List<Any>>(emptyList())
    private val pendingLeaderboards = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Both values are held only in this instance's memory and are null until their setters are
     * first called.
     */
    private var savedTnc: ChallengeTnc? = null
    private var currentTnc: ChallengeTnc? = null

    /**
     * combine re-emits whenever the session or the foreground state changes. transformLatest
     * cancels the running collection on each new value, so signing out or backgrounding stops the
     * event subscription, and a later true starts a new one. The lambda parameter named
     * isForeground carries the combined value, not foreground state alone.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeRewardGames() = combine(
        userManager.observeSessionChanges().asFlow(),
        appLifecycleObserver.getForegroundState()
    ) { isAuthenticated, isForeground ->
        isAuthenticated && isForeground
    }
        .transformLatest { isForeground ->
            if (isForeground) {
                // catch ends this inner flow quietly on an event error, but the outer stream stays
                // alive. Events that fromJson returns null for are dropped, and each parsed DTO is
                // mapped as a one-item list.
                emitAll(
                    gordonDataSource.observeEvents(reward_games)
                        .catch {}
                        .mapNotNull { event ->
                            jsonMapper.fromJson(event, ChallengeMelsaTraDto::class.java)
                                ?.let { rewardGamesMapper.toRewardGames(listOf(it)) }
                        }
                )
            } else {
                // Never emits, so nothing is published until the user is signed in and in foreground
                emitAll(MutableSharedFlow())
            }
        }
        .flowOn(defaultDispatcher)

    override fun getCurrentTnc(): ChallengeTnc? {
        return currentTnc
    }

    override fun setCurrentTnc(tnc: ChallengeTnc) {
        currentTnc = tnc
    }

    override fun getSavedTnc(): ChallengeTnc? {
        return savedTnc
    }

    override fun setSavedTnc(tnc: ChallengeTnc) {
        savedTnc = tnc
    }

    /**
     * Exceptions from the API call become a failed Result rather than being thrown. The mapping
     * step runs only on success, and it sits outside runSuspendCatching, so exceptions from it are
     * not captured.
     */
    override suspend fun claimMission(
        identifier: String
    ) = withContext(defaultDispatcher) {
        runSuspendCatching {
            challengeApiClient.claimMission(identifier)
        }
            .map { dto ->
                claimableMapper.toClaimables(dto)
            }
    }

    private companion object {
        /**
         * Channel key passed to observeEvents to select reward-game events.
         */
        private const val reward_games = "metagame.sport.reward_games"
    }
}
