/*
 * Streams mapped reward-game events while the user is logged in and the app is in the foreground,
 * and exposes them as an RxJava Observable. flatMapLatest cancels the previous inner flow whenever
 * the combined state emits again.
 */
package com.jaldavex.feature.challenge.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.challenge.data.api.melsatra.dto.ChallengeMelsaTraDto
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import app.reactive.ReactiveSource
import io.reactivex.Observable
import json.JsonMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import challenge.melsatra.ChallengeRewardMapper

class ChallengeMelsaTraRepository(
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppForegroundObserver,
    private val gordonDataSource: GordonEventRepository,
    private val jsonMapper: JsonMapper,
    private val rewardGamesMapper: ChallengeRewardMapper,
) : ReactiveSource {

    companion object {
        private const val EVENT_NAME = "metagame.sport.reward_games"
    }

    // Reward game events are only listened to while both upstream states are true
    override fun observable(): Observable<List<Any>> = combine(
        userManager.observeSessionChanges().asFlow(),
        appLifecycleObserver.getForegroundState(),
    ) { isLoggedIn, isInForeground ->
        isLoggedIn && isInForeground
    }.flatMapLatest { isUserLoggedIn ->
        when {
            // Combine emits on every upstream emission, so a repeated true also restarts this
            // subscription and sends the empty list again.
            isUserLoggedIn -> {
                // Upstream errors end this inner flow quietly instead of failing the Observable.
                gordonDataSource
                    .observeEvents(EVENT_NAME)
                    .catch { /* suppress errors */ }
                    .mapNotNull { eventsData ->
                        jsonMapper.fromJson(
                            eventsData,
                            ChallengeMelsaTraDto::class.java,
                        )?.let {
                            // Each parsed DTO is mapped on its own as a one-element list, and
                            // mapNotNull drops payloads that parse to null.
                            rewardGamesMapper.mapRewards(listOf(it))
                        }
                    }
                    .onStart {
                        emit(emptyList())
                    }
            }

            else ->  {
                // A fresh shared flow with no emitters never emits, so output stays at the last
                // list sent until both states are true again.
                MutableSharedFlow<List<Any>>()
            }
        }
    }.asObservable()
}
