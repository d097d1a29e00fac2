/*
 * Holds the back-to-top button's visibility state and publishes appear or hide requests to the
 * view as BackToTopButtonViewData. Requests arrive through updateVisibility from the scroll
 * behavior, and from the BackToTopManager streams wired in observeVisibility. Showing is allowed
 * only while the manager reports enabled. A timer hides the button again once it has stayed
 * visible and idle. Each show request and the end of each fade-in restart that timer.
 */
package com.jaldavex.androidusermodule.core.backtotop

import android.annotation.SuppressLint
import app.common.core.analytics.AnalyticsManager
import app.common.core.backtotop.BackToTopManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SuppressLint("CheckResult")
class BackToTopButtonViewModel @Inject
constructor(private val backToTopManager: BackToTopManager,
            private val analyticsManager: AnalyticsManager){

    // Holds the last appear value sent; animated requests that match it are dropped.
    private var alphaAnimationTarget = false
    // A PublishSubject replays nothing, so requests made before the view subscribes are never
    // delivered.
    private val subject = PublishSubject.create<BackToTopButtonViewData>()
    private var autoDisappearDisposable: Disposable? = null

    data class BackToTopButtonViewData(val appear: Boolean, val animate: Boolean)

    companion object {
        private const val IDLE_DISAPPEAR_DELAY_IN_MS = 3000L
        private const val ALPHA_ANIMATION_DURATION_IN_MS = 400
    }

    private fun resetAutodisappearTimer() {
        autoDisappearDisposable?.dispose()
        // The delay is 3000 + 400 = 3400 ms, so the hide comes 3.4 s after the latest restart.
        autoDisappearDisposable = Completable.timer(IDLE_DISAPPEAR_DELAY_IN_MS + ALPHA_ANIMATION_DURATION_IN_MS,
            TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            updateVisibility(false, true)
            stopAutodisappearTimer()
        }
    }

    private fun stopAutodisappearTimer() {
        autoDisappearDisposable?.dispose()
        autoDisappearDisposable = null
    }

    fun observeVisibility(): Observable<BackToTopButtonViewData> {
        var observerDisposedSubscription: Disposable? = null
        var backToTopSubscription: Disposable? = null
        var manualHideSubscription: Disposable? = null
        // The three manager subscriptions are local to each call. They are created on subscribe
        // and disposed together with the timer when the observer is disposed.
        return subject
                .doOnSubscribe {
                    observerDisposedSubscription = backToTopManager.observerDisposed().subscribe {
                        updateVisibility(false, false)
                    }
                    backToTopSubscription = backToTopManager.backToTopClicks().subscribe {
                        updateVisibility(false, true)
                    }
                    manualHideSubscription = backToTopManager.manualHides().subscribe {
                        updateVisibility(false, false)
                    }
                }.doOnDispose {
                    observerDisposedSubscription?.dispose()
                    backToTopSubscription?.dispose()
                    manualHideSubscription?.dispose()
                    stopAutodisappearTimer()
                }
    }

    fun onAnimationEnds(fullyVisible: Boolean) {
        if (fullyVisible) {
            analyticsManager.logVisible()
            resetAutodisappearTimer()
        }
    }

    fun onClick() {
        backToTopManager.onBackToTopClicked()
    }

    fun updateVisibility(appear: Boolean, animate: Boolean) {
        val shouldAppear = appear && backToTopManager.isEnabled()
        when {
            shouldAppear -> resetAutodisappearTimer()
            else -> stopAutodisappearTimer()
        }
        if (!animate) {
            alphaAnimationTarget = shouldAppear
            subject.onNext(BackToTopButtonViewData(shouldAppear, false))
            return
        }
        // Scroll events call this many times per gesture, and each still restarts the timer above.
        // Only a change of target emits, so the button fades out 3.4 s after the last show
        // request.
        if (alphaAnimationTarget == shouldAppear) return
        alphaAnimationTarget = shouldAppear
        subject.onNext(BackToTopButtonViewData(shouldAppear, true))
    }
}
