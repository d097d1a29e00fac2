/*
 * Tracks a betting challenge's state and exposes it to the app through a mix of RxJava streams and
 * coroutine flows. A coroutine started at construction watches the session, foreground and
 * feature-flag streams, and while all three are on it parses pushed notification events into a
 * Pending state and a bet-id signal. Challenge details, claims, guesses and opt-ins go to the
 * remote API, and mapped details and the chosen selection are stored in the shared local hub.
 * Market updates come from a gRPC stream and are mapped into Result values.
 */
package com.jaldavex.feature.zenvaza.data.repository

import app.obnetro.Selection
import app.zenvaza.challenge.ZenvazaChallengeApi
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSource
import com.jaldavex.feature.zenvaza.data.api.notification.dto.ZenvazaNotificationDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto
import com.jaldavex.offering.access.api.MarketOddsProto
import com.jaldavex.offering.access.api.TimeRangeDsl
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import json.JsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import error.logging.CrashlyticsTree
import zenvaza.mapper.ZenvazaDetailsMapper
import zenvaza.mapper.SportTypeMapper
import app.betting.match.ChallengeState
import app.betting.match.MatchMarket
import app.betting.match.MatchState
import zenvaza.optin.OptInService
import app.challenge.ChallengeRelayHub
import app.offering.selection.ZenvazaSelectionListMapper
import app.store.StoreApi
import timber.log.Timber

class ZenvazaRepositoryImpl(
    defaultDispatcher: CoroutineDispatcher,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppForegroundObserver,
    private val gordonDataSource: GordonEventRepository,
    private val remoteDataSource: ZenvazaChallengeApi,
    private val grpcMarketDataSource: ZenvazaGrpcDataSource,
    private val localDataSource: ChallengeRelayHub,
    private val jsonMapper: JsonMapper,
    private val zenvazaDetailsMapper: ZenvazaDetailsMapper,
    private val zenvazaMarketMapper: ZenvazaSelectionListMapper,
    private val optInClient: OptInService,
    private val meldaLioManager: MeldaLioRelays,
    private val sportTypeMapper: SportTypeMapper,
) : StoreApi {

    /**
     * Runs the notification pipeline started in init; nothing here cancels it, so the pipeline
     * lasts as long as the dispatcher allows.
     */
    private val scope = CoroutineScope(defaultDispatcher)

    /**
     * Starts at None and replays the latest state to each new subscriber of observeWallet.
     */
    private val stateRelay = BehaviorRelay.createDefault<ChallengeState>(ChallengeState.None)

    /**
     * Has no initial value, so subscribers to observeOffers only get bet ids pushed after the
     * pipeline has parsed a notification.
     */
    private val notificationSubject = BehaviorSubject.create<String>()

    init {
        // Listens to Zenvaza notifications only while the session, foreground state and feature flip are all active.
        scope.launch {
            // combine emits only after each of the three sources has emitted at least once, so
            // nothing is collected before then.
            combine(
                userManager.observeSessionChanges().asFlow(),
                appLifecycleObserver.distinctForegroundChanges().asFlow(),
                meldaLioManager.zenvazaNotificationFlip.enableRelay.asFlow(),
            ) { sessionActive, foreground, flipEnabled -> sessionActive && foreground && flipEnabled }
                .transformLatest { enabled ->
                    if (enabled) {
                        // The empty catch ends the event stream quietly on error instead of
                        // reaching the outer catch, and mapNotNull drops events whose JSON mapping
                        // returns null.
                        val updates = gordonDataSource.observeEvents(ZENVAZA_PRODUCT_TYPE_NAME).catch { }.mapNotNull {
                            jsonMapper.fromJson(it, ZenvazaNotificationDto::class.java)
                        }
                        // transformLatest cancels this collection as soon as the combined flag
                        // changes, so events stop flowing when any condition turns false.
                        emitAll(updates)
                    } else {
                        // A flow that never emits nor completes while disabled.
                        emitAll(MutableSharedFlow<ZenvazaNotificationDto>())
                    }
                }.catch { error -> CrashlyticsTree.report(error) }.collect { dto ->
                    stateRelay.accept(
                        ChallengeState.Pending(
                            challengeIdentifier = dto.challengeIdentifier,
                            betIdentifier = dto.betIdentifier,
                            goalScorer = dto.goalScorer,
                            sport = sportTypeMapper.mapSportType(dto.sport),
                            hasOptedIn = dto.hasOptedIn
                        )
                    )
                    // The state is published before the bet id, so a subscriber reacting to
                    // observeOffers already sees the matching Pending state in observeWallet.
                    notificationSubject.onNext(dto.betIdentifier)
                }
        }
    }

    override fun saveProfile(selection: Selection) {
        // Stored in the shared hub and read back by getProfile.
        localDataSource.selection = selection
    }

    override fun observeCart(challengeId: String) = localDataSource.relayFor(challengeId)

    override fun getProfile(): Selection? = localDataSource.selection

    override fun observeWallet(): Observable<ChallengeState> {
        return stateRelay
    }

    /**
     * The mapped details are published to the local hub as a side effect of mapping; null results
     * are returned without being published.
     */
    override fun getBanner(challengeId: String): Single<MatchState?> {
        return remoteDataSource.getChallengeDetails(challengeId).map { dto ->
            mapAndCacheDetails(dto)
        }
    }

    override fun getCategory(challengeId: String) = remoteDataSource.claimChallenge(challengeId)

    override fun getProduct(challengeId: String) = optInClient.optIn(challengeId)

    override fun clearCache() {
        // Only the state relay is reset; bet ids already sent through notificationSubject are
        // still replayed to new subscribers.
        stateRelay.accept(ChallengeState.None)
    }

    override fun observeOffers(): Observable<String> {
        return notificationSubject
    }

    override fun placeOrder(
        challengeId: String, betId: String, periodId: String
    ) = remoteDataSource.submitGuess(challengeId, betId, periodId)

    override fun streamUpdates(
        productId: Long, marketId: String
    ): Flow<Result<MatchMarket, Unit>> {
        // A non-numeric marketId such as "abc" gives null and leads to a single Err(Unit).
        val lastMatchId = marketId.toLongOrNull()
        if (lastMatchId != null) {
            // With productId 7 and marketId "42", the key gets startTime 42 and endTime 7.
            val request = TimeRangeDsl.wrap(MarketOddsProto.MatchMarketKey.newBuilder()).apply {
                endTime = productId
                startTime = lastMatchId
            }.build()

            // A stream error is logged and the flow completes without emitting an Err.
            return grpcMarketDataSource.streamNotifications(request).catch { error ->
                Timber.e(error)
            }.map { market ->
                val selection = zenvazaMarketMapper.map(market)
                Ok(selection)
            }
        }
        return flowOf(Err(Unit))
    }

    private companion object {
        /**
         * Event type used to pick Zenvaza events from the Gordon event stream.
         */
        const val ZENVAZA_PRODUCT_TYPE_NAME: String = "metagame.zenvaza.eligible_bet"
    }

    private fun mapAndCacheDetails(dto: ZenvazaDetailsDto): MatchState? {
        return zenvazaDetailsMapper.map(dto)?.also { details ->
            localDataSource.publish(details)
        }
    }
}
