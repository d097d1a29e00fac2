/*
 * Drives the justified self-exclusion screen: on each resume it tracks the screen, shows a loading
 * state and loads exclusion reasons, keeping only the valid ones. A non-empty result becomes a
 * list of reason view states with localized text, while an empty result or an error shows an
 * unavailable bottom sheet instead. UI events enter through onEvent and leave as ExclusionEffect
 * values for closing, showing an error or navigating with the chosen reason. Every state change
 * goes through updateState on a copy of JustifiedSelfExclusionViewState.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import app.analytics8.ExclusionAnalytics
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.model.Duration
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import resources.Strings

class SelfExclusionViewModel(
    private val appContext: Context,
    private val analyticsManager: ExclusionAnalytics,
    private val getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase
) : LifecycleBoundViewModel<JustifiedSelfExclusionViewState, ExclusionEffect>(appContext, JustifiedSelfExclusionViewState()) {

    /**
     * This runs on every resume, so the screen is tracked again and the reasons are reloaded each
     * time the screen returns.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("MyAccount/Status")
        // Content stays hidden from here until reasons load or the unavailable sheet replaces the
        // loading state.
        updateState { showLoadingState(it) }
        getSelfExclusionReasonsUseCase
            .observeExclusion()
            .map { it.filterValidReasons() }
            .subscribe(::onReasonsLoaded, ::onReasonsError)
            .addStopDisposable()
    }

    fun onEvent(event: SelfExclusionEvent) {
        when (event) {
            is SelfExclusionEvent.ReasonChosen -> submitExclusionReason(event.type, event.minDuration, event.maxDuration, event.trackingReasonTag)
            is SelfExclusionEvent.BottomSheetDismissedEvent -> {
                // The sheet is hidden in state before the close effect, so the modal state does
                // not stay displayed.
                hideBottomSheet()
                emitEffect(ExclusionEffect.CloseEffect)
            }
            is SelfExclusionEvent.CloseEvent -> emitEffect(ExclusionEffect.CloseEffect)
            is SelfExclusionEvent.ErrorEvent -> emitEffect(ExclusionEffect.ErrorEffect(getText(Strings.errorMessage)))
        }
    }

    private fun showLoadingState(currentState: JustifiedSelfExclusionViewState): JustifiedSelfExclusionViewState =
        currentState.copy(
            isLoading = true,
            isContentDisplayed = false,
        )

    // Keeps only reasons with a known type, non-zero durations and a tracking tag
    private fun List<ExclusionReason>.filterValidReasons(): List<ExclusionReason> =
        filter {
            // isKnown rejects unknown codes and NONE, so fromString in buildReasonsState finds a
            // match for every reason that passes. The check ignores case, so panic_button passes
            // as PANIC_BUTTON.
            it.code.isNotEmpty() &&
                ExclusionReasonType.isKnown(it.code) &&
                it.minDuration.unit != 0 &&
                it.minDuration.value != 0 &&
                it.maxDuration.unit != 0 &&
                it.maxDuration.value != 0 &&
                it.trackingReasonTag.isNotEmpty()
        }

    private fun onReasonsLoaded(reasons: List<ExclusionReason>) {
        // An empty list, including one emptied by filtering, gets the same unavailable sheet as a
        // load error.
        if (reasons.isNotEmpty()) {
            updateState { buildReasonsState(reasons, it) }
        } else {
            showBottomSheet()
        }
    }

    private fun buildReasonsState(
        reasons: List<ExclusionReason>,
        current: JustifiedSelfExclusionViewState
    ): JustifiedSelfExclusionViewState {
        val uiReasons = reasons.map { reason ->
            val type = ExclusionReasonType.fromString(reason.code)
            // The string is looked up by name: for example, code panic_button gives
            // account.myaccount.selfexclusion.reasons.panic_button. getIdentifier returns 0 when
            // no string resource has that name.
            val stringRes = appContext.resources.getIdentifier(
                "account.myaccount.selfexclusion.reasons.${reason.code}",
                "string",
                appContext.packageName
            )
            val description = appContext.getString(stringRes)
            JustifiedSelfExclusionReasonViewState(
                type = type,
                text = description,
                minDuration = reason.minDuration,
                maxDuration = reason.maxDuration,
                trackingReasonTag = reason.trackingReasonTag
            )
        }
        return current.copy(
            isLoading = false,
            isContentDisplayed = true,
            reasons = uiReasons,
        )
    }

    private fun onReasonsError(throwable: Throwable) {
        // The throwable is not inspected, so every error leads to the same unavailable sheet.
        return showBottomSheet()
    }

    private fun submitExclusionReason(
        type: ExclusionReasonType,
        minDuration: Duration,
        maxDuration: Duration,
        trackingReasonTag: String
    ) {
        analyticsManager.trackExclusionReason(trackingReasonTag)

        // The code is rebuilt from the enum name in lower case, so PANIC_BUTTON becomes
        // panic_button. The tracking tag is used for analytics above and is not given to the
        // reason here.
        val reason = ExclusionReason(
            code = type.name.lowercase(),
            minDuration = minDuration,
            maxDuration = maxDuration,
        )
        emitEffect(ExclusionEffect.NavigateEffect(reason))
    }

    private fun showBottomSheet() {
        updateState { showBottomSheetState(it) }
    }

    private fun showBottomSheetState(current: JustifiedSelfExclusionViewState): JustifiedSelfExclusionViewState =
        current.copy(
            isLoading = false,
            isContentDisplayed = false,
            modalViewState = JustifiedSelfExclusionModalViewState(
                displayed = true,
                title = getText(Strings.reasonsUnavailableTitle),
                message = getText(Strings.reasonsUnavailableMessage),
                positiveButtonText = getText(Strings.reasonsUnavailableButton),
                onPositiveClickAction = SelfExclusionEvent.BottomSheetDismissedEvent,
            )
        )

    private fun hideBottomSheet() {
        updateState { hideBottomSheetState(it) }
    }

    private fun hideBottomSheetState(current: JustifiedSelfExclusionViewState): JustifiedSelfExclusionViewState =
        current.copy(
            modalViewState = JustifiedSelfExclusionModalViewState()
        )

    /**
     * SelfExclusionViewModelProvider implements this interface by delegating to
     * SelfExclusionViewModelFactory.
     */
    interface Factory {
        fun createViewModel(): SelfExclusionViewModel
    }
}
