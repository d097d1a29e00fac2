/*
 * Schedules one delayed reality-check fetch per start and publishes the result to subscribers. The
 * login flag drives it: true starts a check, false cancels it and drops the cached legal setting.
 * A start loads that setting if needed. When the setting is enabled with showPopup, it waits
 * cooldownTime minutes, fetches transactions and emits them through a subject. Each start first
 * cancels the pending one.
 */
package com.jaldavex.androidusermodule.domain.realitycheck

import com.jaldavex.androidusermodule.domain.error.AppErrorApiClient
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckLegalSetting
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions

import j.d.p.p.keepAlive
import j.d.p.p.orFalse
import j.d.p.r.DateHelper
import j.d.q.UserManager

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

@Singleton
class RealityCheckManager @Inject constructor(
    userManager: UserManager,
    private val realityCheckApiClient: RealityCheckApiClient,
    private val appErrorApiClient: AppErrorApiClient
) {
    /**
     * Cached after the first legal context load so later starts skip the network; cleared on
     * logout so the next login reloads it.
     */
    var realityCheckSettings: RealityCheckLegalSetting? = null
        private set

    /**
     * PublishSubject: subscribers only receive checks completed after they subscribe.
     */
    private val realityCheckDataObservable: PublishSubject<RealityCheckData> = PublishSubject.create()
    private var realityCheckDisposable: Disposable? = null

    /**
     * Movement id passed as lastMvt; advanced after each successful fetch so the next request
     * continues from it.
     */
    private var lastMvtId: Long? = 0L
    private var lastLoginDate: String = DateHelper.formatUTC(Date())
    private var lastDatePopupWasShown: String? = null

    init {
        userManager.loggedRelay.subscribe { isLogged ->
            /* If user are logged, launch a timer / If not, stop it and reset settings */
            if (isLogged) {
                // The date below is read only when the timer fires, so setting it after starting
                // still affects this check.
                startRealityCheck()
                lastLoginDate = DateHelper.formatUTC(Date())
            } else {
                stopRealityCheck()
                realityCheckSettings = null
            }
        }.keepAlive()
    }

    val realityCheckData: Observable<RealityCheckData>
        get() = realityCheckDataObservable

    /**
     * Cancels the pending check and makes now the lower bound for later requests; it does not
     * reschedule anything.
     */
    fun setLastDatePopupWasShown() {
        stopRealityCheck()
        lastDatePopupWasShown = DateHelper.formatUTC(Date())
    }

    fun startRealityCheck() {
        stopRealityCheck()

        /* We register the configuration loading AND the calcul of the flow */
        if (realityCheckSettings != null) {
            realityCheckSettings?.let {
                if (it.isEnabled && it.showPopup) {
                    realityCheckDisposable = getRealityCheckDataDelayedFor(it).subscribe({}, {})
                }
            }
        } else {
            realityCheckDisposable = appErrorApiClient.getLegalContext()
                .map {
                    realityCheckSettings = it.userRealityCheckLegalSetting
                    realityCheckSettings!!
                }
                .flatMapMaybe<RealityCheckData> { setting ->
                    if (setting.isEnabled && setting.showPopup) {
                        getRealityCheckDataDelayedFor(setting).toMaybe()
                    } else {
                        Maybe.empty()
                    }
                }
                .subscribe({}, {})
        }
    }

    private fun stopRealityCheck() {
        if (realityCheckDisposable?.isDisposed == false) {
            realityCheckDisposable?.dispose()
        }
    }

    private fun getRealityCheckDataDelayedFor(settings: RealityCheckLegalSetting): Single<RealityCheckData> {
        // A Single fires once: with cooldownTime 30 the request leaves 30 minutes after
        // subscription, and nothing repeats until another start.
        return Single.timer(settings.cooldownTime, TimeUnit.MINUTES)
            .flatMap {
                getRealityCheckTransactions(lastMvtId, transactionRealityCheckDate(settings))
            }
            .map { RealityCheckData(settings, it) }
            .doOnSuccess {
                lastMvtId = it.transactions.lastMvtId
                realityCheckDataObservable.onNext(it)
            }
    }

    private fun getRealityCheckTransactions(lastMvt: Long?, lastLogin: String): Single<RealityCheckTransactions> {
        return realityCheckApiClient.getRealityCheckTransactions(lastMvt, lastLogin)
    }

    private fun transactionRealityCheckDate(setting: RealityCheckLegalSetting): String {
        // Lower bound for the request: popup time first, then the server login date, then the
        // local login time.
        return lastDatePopupWasShown ?: setting.lastLoginDate ?: lastLoginDate
    }
}
