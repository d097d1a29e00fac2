/*
 * Keeps the user's bet settings current and exposes them to callers. The repository's settings
 * stream is wrapped in a timed fetch cache, and refresh() reads through that cache. Each session
 * change seen while the app is foregrounded forces a refresh. observeSettings maps the use case's
 * settings and stores each emission in lastSettings, which settingsSubject reads synchronously.
 * settingsSubject therefore has a real value only after that stream has been collected.
 * Auto-accept re-offer changes go straight to the repository.
 */
package com.jaldavex.user.settings

import betting.settings.AutoAcceptReOffer
import betting.settings.BetSettings
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import app.errorhandling.ErrorReporter
import app.extensions.ignore
import app.fetchcache.TimedFetchCache
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import mapping.BetSettingsRequestMapper
import app.platform.SystemWrapper

class BetsSettingsManager @Inject constructor(
    appLifecycleObserver: AppForegroundObserver,
    systemWrapper: SystemWrapper,
    userManager: SessionManager,
    private val betSettingsMapper: BetSettingsMapper,
    private val autoAcceptReOfferMapper: BetSettingsRequestMapper,
    private val betsSettingsApiClient: BetSettingsRepository,

    private val getBetSettingsUseCase: GetBetSettingsUseCase,
    private val defaultDispatcher: CoroutineDispatcher

) {
    /**
     * Built from the repository's observeBetSettings stream with a 10-minute duration; refresh()
     * calls getOrFetch on it.
     */
    private val refreshStreamer = TimedFetchCache(
        upstream = betsSettingsApiClient.observeBetSettings(),
        duration = 10,
        timeUnit = TimeUnit.MINUTES,
        systemWrapper = systemWrapper
    )

    /**
     * Only the onEach in observeSettings writes this, so it stays null until that stream emits.
     */
    private var lastSettings: BetSettings? = null

    init {
        // Force a refresh on every distinct session change while the app is in the foreground
        val lifecycleObservable = appLifecycleObserver.distinctForegroundChanges()
            .switchMap { foreground: Boolean -> userManager.settingsWhenForeground(foreground) }
            .distinctUntilChanged()
        // switchMapSingle drops an in-flight refresh when a newer session value arrives. Each
        // error is turned into Unit so that one failed refresh does not end this subscription and
        // stop later refreshes.
        lifecycleObservable
            .switchMapSingle {
                refresh(forceRefresh = true)
                    .map { Unit }
                    .onErrorReturnItem(Unit)
            }
            .subscribe()
            .ignore()
    }

    /**
     * In the background this returns an empty stream, so the switchMap above drops the session
     * stream and no refresh fires until the app is foregrounded again.
     */
    private fun SessionManager.settingsWhenForeground(foreground: Boolean): Observable<Boolean> {
        return if (foreground) observeSessionChanges() else Observable.empty()
    }

    fun refresh(forceRefresh: Boolean): Single<*> = refreshStreamer.getOrFetch(forceRefresh)


    /**
     * Before observeSettings has emitted, this returns a default BetSettings and reports a
     * non-fatal error on each read.
     */
    val settingsSubject: BetSettings
        get() = lastSettings ?: BetSettings().also {
            ErrorReporter.report(
                IllegalStateException(
                    "settingsSubject should never be empty, " +
                            "to be replaced with !! if no non-fatal trigerred..."
                )
            )
        }

    /**
     * Each subscription starts its own collection of the use case flow on defaultDispatcher.
     */
    fun observeSettings(): Observable<BetSettings> =
        getBetSettingsUseCase.getSettings()
            .map<betting4.BetSettings, BetSettings> {
                betSettingsMapper.mapBetSettings(it)
            }
            .onEach {
                // Latest mapped value for settingsSubject; it is only updated while something
                // collects this stream.
                lastSettings = it
            }
            .asObservable(defaultDispatcher)

    /**
     * Sends only the mapped re-offer option and does not call refresh() itself.
     */
    fun updateAutoAcceptReOffer(autoAcceptReOffer: AutoAcceptReOffer): Completable =
        betsSettingsApiClient.updateBetSettings(
            autoAcceptReOfferMapper.map(autoAcceptReOffer)
        )
}
