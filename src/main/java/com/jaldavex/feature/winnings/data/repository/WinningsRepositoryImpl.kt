/*
 * Keeps the latest winnings state for the signed-in user and exposes it through Rx relays. A
 * coroutine started in init watches session and foreground changes. While both are true, it pulls
 * winnings from a streamed event source or from a one-shot remote call, chosen by
 * gordonLastWinningsFlip. It then validates them, merges live scoreboard data in and pushes each
 * result to resultRelay. refreshWinnings waits for the next such push, and after it has run, later
 * successful results also signal ToValidate on refreshRelay.
 */
@file:OptIn(UnsafeResultValueAccess::class)

package com.jaldavex.feature.winnings.data.repository

import app.bet.model.BetEvent
import app.extensions.retryWithMaxAttempts
import app.match2.MatchStatus
import app.scoreboard.EventScoreboard
import app.scoreboard.LiveData
import app.scoreboard.Scoreboard
import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import com.jaldavex.feature.winnings.data.local.WinningsLocalStore
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import error.logging.CrashlyticsTree
import id.MeldaLioRelays
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import domain.ScoreboardSource
import rxapi.RxSessionRepository
import state.Sentinel
import state.WinningsState
import json.JsonMapper
import winnings.WinningsNotification
import winnings.WinningsRemoteSource
import winnings.WinningsValidationState
import winnings2.WinningsMapper

class WinningsRepositoryImpl(
	private val winningsApiClient: WinningsRemoteSource,
	private val mapper: WinningsMapper,
	private val gordonGrpcClient: GordonEventRepository,
	private val defaultDispatcher: CoroutineDispatcher,
	private val meldaLioManager: MeldaLioRelays,
	private val userManager: SessionManager,
	private val appLifecycleObserver: AppForegroundObserver,
	private val jsonMapper: JsonMapper,
	private val scoreboardRepository: ScoreboardSource,
	private val winningsLocalDataSource: WinningsLocalStore,
) : RxSessionRepository {

	/**
	 * Written only by the init collector and read through getLatestResult; holds the last Ok
	 * value, so an Err leaves the previous state in place.
	 */
	@Volatile
	private var latestResult: WinningsState? = null
	/**
	 * Set once a refreshWinnings wait ends and cleared on every session or foreground change;
	 * while set, each Ok result also emits ToValidate.
	 */
	@Volatile
	private var refreshPending = false
	private val coroutineScope = CoroutineScope(defaultDispatcher)

	/**
	 * PublishRelay keeps no replay, so refreshWinnings only sees results emitted after it
	 * subscribes.
	 */
	private val resultRelay = PublishRelay.create<Result<WinningsState, Any>>()
	/**
	 * The behavior relays replay their last value to each new subscriber and hold nothing until
	 * their first accept.
	 */
	private val refreshRelay = BehaviorRelay.create<WinningsValidationState>()
	private val eventRelay = BehaviorRelay.create<WinningsNotification>()
	private val loadingRelay = PublishRelay.create<Unit>()

	/**
	 * Acknowledges the given bet ids remotely, resubscribing on failure as retryWithMaxAttempts
	 * defines.
	 */
	override fun prefetchWinnings(betIdentifiers: List<String>): Completable =
		winningsApiClient.acknowledgeLastWinnings(betIdentifiers).retryWithMaxAttempts()

	override fun requestRefresh() {
		refreshRelay.accept(WinningsValidationState.ToValidate)
	}

	override fun observeLoading(): Observable<Unit> = loadingRelay

	/**
	 * Resolves with the first result pushed by the init pipeline after subscription. If none
	 * arrives within 3 seconds, or on any other error, it resolves to Err(Sentinel.INSTANCE)
	 * instead of failing. In both cases refreshPending is set first.
	 */
	override fun refreshWinnings(): Single<Result<WinningsState, Any>> {
		return resultRelay
			.timeout(3_000L, TimeUnit.MILLISECONDS)
			.firstOrError()
			.doOnEvent { result, error -> onFetchFinished(result, error) }
			.withErrorFallback()
	}

	override fun observeRefresh(): Observable<WinningsValidationState> = refreshRelay

	override fun getLatestResult(): WinningsState? = latestResult

	override fun observeEvents(): Observable<WinningsNotification> = eventRelay

	/**
	 * Marks winnings available, signals loading and resets validation, in that order.
	 */
	override fun onTick(tick: Long) {
		eventRelay.accept(WinningsNotification.Available)
		loadingRelay.accept(Unit)
		refreshRelay.accept(WinningsValidationState.None)
	}

	/**
	 * Stores the flag locally; any exception thrown becomes an Err rather than propagating.
	 */
	override suspend fun clearCache(
		shouldSkipBreakingAnimation: Boolean
	): Result<Unit, Throwable> = runSuspendCatching {
		winningsLocalDataSource.setShouldSkipBreakingAnimation(shouldSkipBreakingAnimation)
	}

	override fun notifyIdle() {
		eventRelay.accept(WinningsNotification.None)
	}

	/**
	 * Reads the stored skip-breaking-animation flag, with exceptions wrapped as Err.
	 */
	override suspend fun isCacheEmpty(): Result<Boolean, Throwable> = runSuspendCatching {
		winningsLocalDataSource.getShouldSkipBreakingAnimation()
	}


	private fun onFetchFinished(
		result: Result<WinningsState, Any>?,
		error: Throwable?
	) {
		// Runs for success and failure alike.
		refreshPending = true
	}

	private fun Single<Result<WinningsState, Any>>.withErrorFallback() =
		onErrorResumeNext { error: Throwable ->
			fallbackOnError(error)
		}

	private fun fallbackOnError(error: Throwable):
		SingleSource<Result<WinningsState, Any>> {
		// Every error maps to the same sentinel Err, so callers see a timeout and a fetch failure
		// identically.
		return Single.just(Err(Sentinel.INSTANCE))
	}

	/**
	 * The first two contestants fill both full and short opponent names, or null when absent, and
	 * any non-live event is marked Ended; id must parse as Long or toLong throws.
	 */
	private fun BetEvent.toBetModel() = EventScoreboard(
		eventId = id.toLong(),
		eventName = name,
		sportEnum = sport,
		opponent1 = contestants.getOrNull(0),
		opponent2 = contestants.getOrNull(1),
		opponent1ShortName = contestants.getOrNull(0),
		opponent2ShortName = contestants.getOrNull(1),
		date = Date(date),
		eventStatus = if(isLive) { MatchStatus.Live } else {  MatchStatus.Ended }
	)

	init {
		// The combined value is true only when a session exists and the app is in the foreground;
		// combine waits for one value from each source.
		coroutineScope.launch {
			userManager.observeSessionChanges()
				.asFlow()
				.combine(appLifecycleObserver.distinctForegroundChanges().asFlow()) { session, foreground ->
					session && foreground
				}
				.transformLatest { isValid ->
					refreshPending = false
					// Each change cancels the previous inner flow and resets the flag and
					// validation state before fetching again.
					refreshRelay.accept(WinningsValidationState.None)
					emitAll(
						if (isValid) {
							// Flag on: a live stream where each hit is parsed from JSON, a failed
							// parse gives null and so Err, and catch{} ends the stream quietly on
							// error. Flag off: one remote fetch whose error becomes the sentinel
							// Err.
							if (meldaLioManager.gordonLastWinningsFlip.isEnabled) {
								gordonGrpcClient.observeEvents(
									name = "metagame.sport.last_winnings"
								).catch{}
									.map { hit ->
										jsonMapper.fromJson(hit, WinningsDto::class.java)?.let(mapper::map).validateResult()
									}
							} else winningsApiClient.getWinnings()
								.map { mapper.map(it).validateResult() }
								.withErrorFallback()
								.toObservable()
								.asFlow()
						} else {
							// Never emits, so nothing is fetched until the next change
							MutableSharedFlow<Result<WinningsState, Any>>()
						}
					)
				}.transform { result ->
					when {
						// Enriches an Ok result with the first scoreboard emission for its event
						// ids; if that flow fails or completes empty, the unmerged result is
						// emitted.
						result.isOk -> {
							emit(
								scoreboardRepository.observeScoreboard(result.value.toBetIds().map(Long::toString))
									.map { scoreboards ->
										Ok(result.value.mergeScoreboard(scoreboards))
									}
									.catch{}
									.firstOrNull() ?: result
							)
						}
						else -> {
							emit(result)
						}
					}
				}
				.catch { exception ->
					// Report upstream errors before the flow completes
					CrashlyticsTree.report(exception)
				}
				.collect { result ->
					if (result.isOk) {
						latestResult = result.value
						// Validation is requested only after refreshWinnings has run since the
						// last session or foreground change.
						if (refreshPending) refreshRelay.accept(WinningsValidationState.ToValidate)
					}
					// Errors are relayed too, so a waiting refreshWinnings resolves with them.
					resultRelay.accept(result)
				}
		}
	}

	private fun WinningsState?.validateResult():
		Result<WinningsState, Any> {
		return when {
			// null covers a missing or unparsable payload; a state with no bets also counts as
			// failure.
			this == null -> Err(Sentinel.INSTANCE)
			bets.isEmpty() -> Err(Sentinel.INSTANCE)
			else -> Ok(this)
		}
	}

	/**
	 * Live data is matched by comparing liveId as a string with event.id, e.g. liveId 42 matches
	 * id "42". A match replaces the data in an existing scoreboard or builds one from the event.
	 * No match keeps the existing scoreboard or builds one without data.
	 */
	private fun WinningsState.mergeScoreboard(scoreboards: List<LiveData>): WinningsState = copy(
		bets = bets.map { bet ->
			bet.copy(
				selections = bet.selections.map { selection ->
					selection.copy(
						event = selection.event.let { event ->
							event.copy(
								scoreboard = scoreboards.find { it.liveId.toString() == event.id }?.let {
									event.scoreboard?.copy(data = it) ?: Scoreboard(
										event = event.toBetModel(),
										data = it
									)
								} ?: event.scoreboard ?: Scoreboard(event = event.toBetModel())
							)

						}
					)
				}
			)
		}
	)

	/**
	 * Lists each selection's event id across all bets, duplicates included; a non-numeric id makes
	 * toLong throw, which the outer catch reports before the pipeline ends.
	 */
	private fun WinningsState.toBetIds() = bets.flatMap { bet ->
		bet.selections.map { selection ->
			selection.event.id.toLong()
		}
	}.toList()

	companion object
}
