package com.jaldavex.feature.rating.ui

import android.app.Activity
import analytics2.ScheduleAnalytics
import app.dialog.LocalizedActivity
import app.extensions.hasGoogleMobileServices
import app.extensions.showInActivity
import build.constants.AppBuildMode
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RatingPromptController(
    private val increaseDisplayCountUseCase: ResetRatingUseCase,
    private val analyticsManager: ScheduleAnalytics,
    private val getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase,
    appBuildMode: AppBuildMode
) {
    private val isReleaseBuild by lazy { appBuildMode == AppBuildMode.RELEASE }

    /**
     * Suspends until the review flow launched from this activity completes. Cancelling the
     * coroutine ends the wait.
     */
    private suspend fun Activity.requestReview() = suspendCancellableCoroutine<Unit> { continuation ->
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewRequestListener(reviewManager, this, continuation))
    }

    /**
     * Opens a rating dialog: the in-app Play Store review when it can be shown, otherwise a store
     * rating dialog or a no store rating dialog.
     *
     * @param activity        the calling activity
     * @param displayStoreRating If true, will check requirement for and potentially try to display in-app
     * Play Store prompt. If false, will directly display a no rating dialog
     */
    suspend fun showRatingDialog(activity: LocalizedActivity, displayStoreRating: Boolean) {
        // Without store rating, the no-store dialog is shown and nothing is counted or tracked.
        if (displayStoreRating.not()) {
            NoStoreRatingDialogFragment.create().showInActivity(
                activity,
                "NoStoreRatingDialogFragment"
            )
            return
        }
        // Devices without Play Services and non-release builds get the store dialog instead of the
        // in-app review.
        if (activity.hasGoogleMobileServices().not() || isReleaseBuild.not()) {
            StoreRatingDialogFragment.create().showInActivity(
                activity,
                "StoreRatingDialogFragment"
            )
            return
        }
        // Counting and tracking run only on this path, and only after the review flow completes.
        activity.requestReview()
        increaseDisplayCountUseCase()
        // The display number is read after increaseDisplayCountUseCase runs, so it reflects that
        // call.
        analyticsManager.trackRatingPopupDisplayed(getRatePopupDisplayNumberUseCase.getRatePopupDisplayNumber())
    }

    /**
     * Opens an encouraging dialog with a Google Play Store rating.
     *
     * @param activity        the calling activity
     */
    suspend fun showStoreRating(activity: Activity) {
        // Unlike showRatingDialog, nothing is shown here when the in-app review is unavailable.
        if (activity.hasGoogleMobileServices().not() || isReleaseBuild.not()) {
            return
        }
        activity.requestReview()
        increaseDisplayCountUseCase()
        analyticsManager.trackRatingPopupDisplayed(getRatePopupDisplayNumberUseCase.getRatePopupDisplayNumber())
    }

    private class ReviewRequestListener(
        private val manager: ReviewManager,
        private val activity: Activity,
        private val continuation: CancellableContinuation<Unit>
    ) : OnCompleteListener<ReviewInfo> {
        override fun onComplete(request: Task<ReviewInfo>) {
            // launchReviewFlow needs the ReviewInfo from a successful request.
            if (request.isSuccessful) {
                // Launch the In-App Review Flow.
                manager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener(ReviewCompleteListener(continuation))
            }
        }

        private class ReviewCompleteListener(
            private val continuation: CancellableContinuation<Unit>
        ) : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                // Resumes whether or not the launch succeeded. The task result does not say
                // whether a review was left.
                continuation.resume(Unit)
            }
        }
    }
}
