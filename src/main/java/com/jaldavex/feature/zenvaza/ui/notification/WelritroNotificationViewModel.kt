/*
 * Backs an in-app notification banner. showWelritroNotification stores the identifiers and the
 * period flag, records a banner display, and fills the view state with a sport logo and goal
 * scorer, while setVisible shows or hides the banner. User input arrives through onAction: closing
 * only marks the notification seen, whereas clicking also tracks a CTA event and emits a
 * navigation effect built from the stored identifiers. These fields are plain vars shared by both
 * paths, so showWelritroNotification must run before a click for the effect to carry real
 * identifiers.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.betting.match.SportType
import resources.SportLogoResources
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCase
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs

class WelritroNotificationViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val notifyNotificationSeenUseCase: ZenvazaClearUseCase,
    private val analyticsManager: ZenvazaAnalytics,
) : LifecycleBoundViewModel<WelritroNotificationViewState, PellaDexEffect>(
    appContext,
    WelritroNotificationViewState(),
    savedStateHandle
) {
    /**
     * Set by showWelritroNotification and read when the notification is clicked.
     */
    private var challengeIdentifier: String = ""

    private var betIdentifier: String = ""

    /**
     * Defaults to false, so a click before showWelritroNotification emits a Promotion effect with
     * empty identifiers.
     */
    private var isPeriodSelection: Boolean = false

    private fun clearNotification() {
        notifyNotificationSeenUseCase.execute()
    }

    private fun navigateToZenvaza() {
        // Marks the notification seen before tracking and navigating, the same use case call that
        // the close path makes.
        notifyNotificationSeenUseCase.execute()
        analyticsManager.trackInAppMessageCta(challengeIdentifier)
        if (isPeriodSelection) {
            emitEffect(
                PellaDexEffect.PeriodSelection(
                    ZenvazaInputs.PeriodSelectionInputs(
                        challengeIdentifier, betIdentifier
                    )
                )
            )
        } else {
            emitEffect(
                PellaDexEffect.Promotion(
                    ZenvazaInputs.PromotionInputs(
                        challengeIdentifier, betIdentifier
                    )
                )
            )
        }
    }

    public fun onAction(action: NotificationAction) {
        when (action) {
            is NotificationAction.OnCloseClicked -> clearNotification()
            is NotificationAction.OnNotificationClicked -> navigateToZenvaza()
        }
    }

    public fun showWelritroNotification(
        challengeIdentifier: String,
        betIdentifier: String,
        goalScorer: String,
        sport: SportType,
        isPeriodSelection: Boolean,
    ) {
        analyticsManager.trackBannerDisplayed(challengeIdentifier)
        this.challengeIdentifier = challengeIdentifier
        this.betIdentifier = betIdentifier
        this.isPeriodSelection = isPeriodSelection
        // Maps the sport to a logo resource, for example RUGBY to RUGBY_LOGO, and keeps every
        // other state field.
        updateState { previousState ->
            previousState.copy(
                logoResourceIdentifier = when (sport) {
                    SportType.FOOTBALL -> SportLogoResources.FOOTBALL_LOGO
                    SportType.RUGBY -> SportLogoResources.RUGBY_LOGO
                },
                goalScorer = goalScorer
            )
        }
    }

    public fun setVisible(isVisible: Boolean) {
        // Hiding the banner also marks the notification seen, while showing it only flips the
        // flag.
        if (!isVisible) {
            notifyNotificationSeenUseCase.execute()
        }
        updateState { previousState -> previousState.copy(isVisible = isVisible) }
    }

    public interface Factory {
        public abstract fun createViewModel(savedStateHandle: SavedStateHandle): WelritroNotificationViewModel
    }
}
