package com.jaldavex.winnings

import android.content.Intent
import android.graphics.Bitmap
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jaldavex.winnings.domain.Winnings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import screenshot.ImageSharer
import shared.common.core.logging.logError

/**
 * The recap of the user's last winnings. Sharing (from the share button, or when the user takes a
 * screenshot) captures the list as one image and hands it to the share sheet.
 */
class WinningsViewModel(
    val winnings: Winnings,
    private val imageSharer: Single<ImageSharer>,
) {

    private val viewStateRelay = BehaviorRelay.createDefault(WinningsViewState())

    val viewStateObservable: Observable<WinningsViewState> = viewStateRelay

    private val viewEffectRelay = PublishRelay.create<WinningsViewEffect>()

    val viewEffect: Observable<WinningsViewEffect> = viewEffectRelay

    private val shareDisposables = CompositeDisposable()

    private val isShareLoading: Boolean
        get() = viewStateRelay.value?.isShareLoading == true

    fun onClose() {
        viewEffectRelay.accept(WinningsViewEffect.Finish)
    }

    /** A tap on a bet closes the recap. */
    fun onWinningsItemClicked() {
        viewEffectRelay.accept(WinningsViewEffect.Finish)
    }

    /** [capture] starts the list's capture; its image comes back through [onScreenCaptured]. */
    fun onShareClicked(capture: () -> Unit) {
        startShare(capture)
    }

    /** The user took a screenshot: the capture of the whole list is offered instead. */
    fun onScreenshotCaptured(capture: () -> Unit) {
        startShare(capture)
    }

    fun onScreenCaptured(bitmap: Bitmap?) {
        if (bitmap == null) {
            onShareFailed(IllegalStateException("The winnings list could not be captured"))
            return
        }
        shareDisposables.add(
            imageSharer
                .flatMap { it.shareImages(listOf(bitmap)) }
                .subscribe(::onShareReady, ::onShareFailed)
        )
    }

    /** A share still being prepared is dropped when the screen leaves the foreground. */
    fun onPause() {
        shareDisposables.clear()
        setShareLoading(false)
    }

    private fun startShare(capture: () -> Unit) {
        if (isShareLoading) return
        setShareLoading(true)
        capture()
    }

    private fun onShareReady(intent: Intent) {
        setShareLoading(false)
        viewEffectRelay.accept(WinningsViewEffect.Share(intent))
    }

    private fun onShareFailed(throwable: Throwable) {
        logError(throwable)
        setShareLoading(false)
        viewEffectRelay.accept(WinningsViewEffect.ShareError)
    }

    private fun setShareLoading(loading: Boolean) {
        viewStateRelay.accept(WinningsViewState(isShareLoading = loading))
    }
}
