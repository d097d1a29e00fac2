/*
 * Loads the self-exclusion reasons each time the screen resumes, keeps only the panic and default
 * temporary ones, and shows them or an error modal. Picking a reason opens a confirmation modal.
 * Confirming applies the exclusion on viewModelScope and replaces the modal with a success or
 * failure bottom sheet. The result is kept in outcome, so when the sheet's button sends
 * BottomSheetHiddenEvent, success requests a session refresh and anything else hides the sheet.
 * State changes go through updateState with reduce functions that copy the state, while closing
 * and navigation go out as ExclusionEffect.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.extensions.addTime
import app.extensions.formatDate
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.launch
import localization.R
import icons.IconResources
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Screen view model for the panic and temporary self-exclusion reasons. The explanatory text
 * starts hidden, with the down chevron that reduceButtons also gives a hidden text.
 */
class SelfExclusionPlViewModel(
    appContext: Context,
    private val userManager: SessionManager,
    private val getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase,
    private val selfExcludeTemporarilyUseCase: ApplyExclusionUseCase,
) : LifecycleBoundViewModel<SelfExclusionPlViewState, ExclusionEffect>(
    appContext,
    SelfExclusionPlViewState(
        additionalExplanatoryTextButtonIcon = IconResources.CHEVRON_DOWN,
    )
) {
    /**
     * Reason codes are compared to these lowercased keys exactly, in filterReasons and
     * onReasonsLoaded, so a code sent as "PANIC_BUTTON" in upper case would not match.
     */
    private val panicButtonKey = "PANIC_BUTTON".lowercase()
    private val temporaryReasonKey = "DEFAULT_TEMPORARY".lowercase()
    /**
     * Written by confirmExclusion once the request returns, and read when the bottom sheet's
     * button is pressed; NONE is handled the same as FAILURE.
     */
    private var outcome: ReactivationStatus = ReactivationStatus.NONE

    /**
     * Every resume shows the loader and subscribes again; addStopDisposable ends the subscription
     * on stop, so a screen resumed after being stopped loads the reasons afresh.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        updateState { reduceShowLoading(it) }

        getSelfExclusionReasonsUseCase
            .observeExclusion()
            .map { filterReasons(it) }
            .subscribe(
                { onReasonsLoaded(it) },
                { onReasonsError(it) }
            )
            .addStopDisposable()
    }

    /**
     * Modal and bottom sheet buttons carry their action in the state and send it back here;
     * ClickGoBackToMyAccountEvent, set on the error modal's button, closes the screen just as
     * Dismiss does.
     */
    fun dispatch(action: ModalAction) {
        when (action) {
            is ModalAction.SetButtonsEnabled -> setButtonsEnabled(action.enabled)
            is ModalAction.Dismiss -> emitEffect(ExclusionEffect.CloseEffect)
            is ModalAction.SelectReason -> selectReason(action.reason)
            is ModalAction.NavigateToReason -> navigateToReason(action.reason)
            is ClickGoBackToMyAccountEvent -> emitEffect(ExclusionEffect.CloseEffect)
            is ConfirmExclusionEvent -> confirmExclusion(action.reason)
            is ResetExclusionEvent -> resetState()
            is BottomSheetHiddenEvent ->
                when (outcome) {
                    // On success the sheet is left as it is and only the session refresh is
                    // requested.
                    ReactivationStatus.SUCCESS -> userManager.requestRefresh()
                    ReactivationStatus.FAILURE, ReactivationStatus.NONE -> showFailure()
                }
        }
    }

    /**
     * onReasonsLoaded calls this only when both keys are present, so both items get a reason.
     */
    private fun reduceReasons(
        reasons: Map<String, ExclusionReason>,
        state: SelfExclusionPlViewState
    ) = state.copy(
        isLoading = false,
        isContentDisplayed = true,
        panicItem = ExclusionItemViewState(
            exclusionReason = reasons[panicButtonKey],
        ),
        temporaryItem = ExclusionItemViewState(
            exclusionReason = reasons[temporaryReasonKey],
        ),
    )

    /**
     * Hides the content and shows a one-button modal whose button sends
     * ClickGoBackToMyAccountEvent, which dispatch turns into CloseEffect.
     */
    private fun reduceError(state: SelfExclusionPlViewState) = state.copy(
        isLoading = false,
        isContentDisplayed = false,
        modalViewState = SelfExclusionPlModalViewState(
            displayed = true,
            title = getText(R.string.selfExclusion_modal_failure_title),
            message = getText(R.string.selfExclusion_modal_failure_message),
            positiveButtonText = getText(R.string.telmeVel_finished_button),
            onPositiveClickAction = ClickGoBackToMyAccountEvent.INSTANCE,
        ),
    )

    /**
     * A default modal state drops the title, both actions and the loading flags together.
     */
    private fun reduceReset(state: SelfExclusionPlViewState) = state.copy(
        modalViewState = SelfExclusionPlModalViewState()
    )

    /**
     * Copies the current modal so its other fields stay. The positive action carries the reason,
     * so confirmExclusion receives it when the user confirms.
     */
    private fun reduceSelectReason(reason: ExclusionReason, state: SelfExclusionPlViewState) =
        state.copy(
            modalViewState = state.modalViewState.copy(
                displayed = true,
                title = getText(R.string.selfExclusion_bottomsheet_confirmation_title),
                message = getText(R.string.selfExclusion_bottomsheet_confirmation_text),
                positiveButtonText = getText(R.string.selfExclusion_confirmationModal_proceedToExclusion),
                negativeButtonText = getText(R.string.selfExclusion_confirmationModal_back),
                onPositiveClickAction = ConfirmExclusionEvent(reason),
                onNegativeClickAction = ResetExclusionEvent
            )
        )

    /**
     * The modal is reset at the same time as the sheet is filled in.
     */
    private fun reduceBottomSheet(
        sheetState: BottomSheetState,
        title: String,
        message: String,
        buttonText: String,
        positiveAction: ModalAction,
        state: SelfExclusionPlViewState
    ) =
        state.copy(
            modalViewState = SelfExclusionPlModalViewState(),
            bottomSheetViewState = state.bottomSheetViewState.copy(
                displayed = true,
                iconViewState = IconViewState.AnimatedStatus(sheetState),
                title = title,
                subtitle = message,
                primaryButtonViewState = ButtonViewState(AnnotatedString(buttonText)),
                onPositiveButtonAction = positiveAction
            ),
        )

    /**
     * Both modal buttons are disabled and the positive one shows loading until showBottomSheet
     * replaces the modal.
     */
    private fun reduceLoading(state: SelfExclusionPlViewState) = state.copy(
        modalViewState = state.modalViewState.copy(
            isPositiveButtonLoading = true,
            areButtonsEnabled = false
        )
    )

    /**
     * Only the sheet's visibility changes; its title, texts and action stay in the state.
     */
    private fun reduceFailure(state: SelfExclusionPlViewState) = state.copy(
        bottomSheetViewState = state.bottomSheetViewState.copy(displayed = false),
    )

    private fun reduceShowLoading(state: SelfExclusionPlViewState) =
        state.copy(
            isLoading = true,
            isContentDisplayed = false,
        )

    /**
     * Inverted mapping: the text shows while the sent flag is false, so each click toggles it.
     */
    private fun reduceButtons(enabled: Boolean, state: SelfExclusionPlViewState) =
        state.copy(
            isAdditionalExplanatoryTextVisible = !enabled,
            additionalExplanatoryTextButtonIcon = (!enabled).colorFor()
        )

    /**
     * The first update, reduceLoading, runs before the request is launched, so the buttons are
     * already disabled while it is in flight.
     */
    private fun confirmExclusion(reason: ExclusionReason) {
        updateState { reduceLoading(it) }
        // This one Date value is sent as until and also formatted into the success message, so
        // both use the same date.
        val reactivationDate = Date().addTime(1, TimeUnit.DAYS)

        viewModelScope.launch {
            // max is the reason's maxDuration value, which filterReasons has already checked is
            // non-zero.
            val result = selfExcludeTemporarilyUseCase.applyExclusion(
                reason = reason.code,
                until = reactivationDate,
                max = reason.maxDuration.value
            )

            // outcome is set before the sheet is shown, so it is already in place when the sheet's
            // button can send BottomSheetHiddenEvent.
            if (result.isOk) {
                outcome = ReactivationStatus.SUCCESS
                showBottomSheet(
                    sheetState = BottomSheetState.POSITIVE,
                    title = getText(R.string.selfExclusion_modal_success_title),
                    message = getTextFormatted(
                        R.string.selfExclusion_modal_success_message,
                        reactivationDate.formatDate()
                    ),
                    buttonText = getText(R.string.telmeVel_finished_button),
                    positiveAction = BottomSheetHiddenEvent.INSTANCE
                )
            } else {
                // A failed request also gets its own sheet, with the negative status icon; when
                // the user dismisses it, dispatch hides the sheet.
                outcome = ReactivationStatus.FAILURE
                showBottomSheet(
                    sheetState = BottomSheetState.NEGATIVE,
                    title = getText(R.string.selfExclusion_modal_failure_title),
                    message = getText(R.string.selfExclusion_modal_failure_message),
                    buttonText = getText(R.string.telmeVel_finished_button),
                    positiveAction = BottomSheetHiddenEvent.INSTANCE
                )
            }
        }
    }

    /**
     * All arguments pass through unchanged to reduceBottomSheet, together with the current state.
     */
    private fun showBottomSheet(
        sheetState: BottomSheetState,
        title: String,
        message: String,
        buttonText: String,
        positiveAction: ModalAction
    ) {
        updateState {
            reduceBottomSheet(
                sheetState,
                title,
                message,
                buttonText,
                positiveAction,
                it
            )
        }
    }

    private fun resetState() {
        updateState { reduceReset(it) }
    }

    private fun selectReason(reason: ExclusionReason) {
        updateState { reduceSelectReason(reason, it) }
    }

    /**
     * Only an effect is sent for this, and the state is left unchanged.
     */
    private fun navigateToReason(reason: ExclusionReason) =
        emitEffect(ExclusionEffect.NavigateEffect(reason))

    private fun showError() {
        updateState { reduceError(it) }
    }

    private fun showFailure() {
        updateState { reduceFailure(it) }
    }

    private fun setButtonsEnabled(enabled: Boolean) =
        updateState { reduceButtons(enabled, it) }

    /**
     * Both keys must survive filtering. For example, if only the panic reason has a complete
     * duration setup, the error modal is shown instead of the list.
     */
    private fun onReasonsLoaded(reasons: Map<String, ExclusionReason>) =
        if (reasons.isNotEmpty() && reasons.keys.contains(panicButtonKey) && reasons.keys.contains(
                temporaryReasonKey
            )
        ) {
            updateState { reduceReasons(reasons, it) }
        } else {
            showError()
        }

    /**
     * Every stream error leads to the same error modal, and the throwable is ignored.
     */
    private fun onReasonsError(throwable: Throwable) = showError()

    // Keeps only the supported reasons with a complete duration setup, keyed by their code.
    private fun filterReasons(
        it: List<ExclusionReason>,
    ) = it.filter {
        // All four duration fields must be non-zero, e.g. a reason with minDuration.unit of 0 is
        // dropped. If codes repeat, associateBy keeps the last one.
        it.code.isNotEmpty() && listOf(panicButtonKey, temporaryReasonKey)
            .contains(it.code)
                && it.minDuration.unit != 0 && it.minDuration.value != 0
                && it.maxDuration.unit != 0 && it.maxDuration.value != 0
    }.associateBy { it.code }

    /**
     * true (text shown) maps to the up chevron, false to the down chevron.
     */
    private fun Boolean.colorFor() = if (this) IconResources.CHEVRON_UP else IconResources.CHEVRON_DOWN

    /**
     * create takes no arguments, so whatever implements it must provide the context, session
     * manager and use cases.
     */
    interface Factory {
        fun create(): SelfExclusionPlViewModel
    }
}
