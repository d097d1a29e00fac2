/*
 * Drives one screen for either self-exclusion or account closure, chosen by an ExclusionType read
 * from saved state. Construction sets the header title and the static texts, and each resume
 * reloads the reasons, keeps only the known codes and builds a two-item list from them. User input
 * comes through handleAction, which picks a reason, opens confirmation dialogs and, on
 * confirmation, launches a use case in viewModelScope. On success, a final modal appears whose OK
 * logs the user out. All state, including the single modal, changes through updateState with pure
 * copy helpers in the companion, so each new dialog replaces the one before it.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.exclusion.domain.usecase.FetchExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ObserveExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.RequestExclusionUseCase
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.fold
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import exclusion.model.ExclusionType
import icons.IconResources
import kotlinx.coroutines.launch
import strings.StringRes
import java.util.Locale

/**
 * savedStateHandle and headerViewModel are supplied through ExclusionViewModelFactory at creation
 * time, and every other parameter is injected. The base class receives appContext, a default
 * ExclusionViewState as the starting state, and the same savedStateHandle.
 */
class ExclusionViewModel @AssistedInject constructor(
    appContext: Context,
    getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
    private val userManager: SessionManager,
    private val getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase,
    private val getAccountClosureReasonsUseCase: ObserveExclusionUseCase,
    private val closeAccountPermanentlyUseCase: LiftExclusionUseCase,
    private val selfExcludePermanentlyUseCase: RequestExclusionUseCase,
    private val reactivateAccountUseCase: FetchExclusionUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted headerViewModel: HeaderViewModel
) : LifecycleBoundViewModel<ExclusionViewState, ExclusionViewEffect>(
    appContext,
    ExclusionViewState(),
    savedStateHandle
) {

    /**
     * Precondition: the arguments must hold an ExclusionType under KEY_EXCLUSION_TYPE, as
     * buildArguments provides, or the !! throws during construction. Every later branch in this
     * class switches on this value.
     */
    private val exclusionType: ExclusionType =
        savedStateHandle.get<ExclusionType>(KEY_EXCLUSION_TYPE)!!

    /**
     * The three keys are lowercased once with Locale.ROOT, so they do not depend on the device
     * locale. The results are what onReasonsLoaded looks up and what filterReasonsByKey compares
     * reason codes against.
     */
    private val temporaryKey = DEFAULT_TEMPORARY.lowercase(Locale.ROOT)
    private val permanentKey = DEFAULT_PERMANENT.lowercase(Locale.ROOT)
    private val defaultKey = DEFAULT.lowercase(Locale.ROOT)

    init {
        // The when has no else branch, so a new ExclusionType value forces this header choice, and
        // every other switch on exclusionType, to be extended.
        val titleRes = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> StringRes.exclusion_header
            ExclusionType.ACCOUNT_CLOSURE -> StringRes.account_closure_header
        }
        val headerTitle = getText(titleRes)
        headerViewModel.setConfiguration(
            TitleHeaderConfig(
                displayTitle = true,
                title = headerTitle,
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
            )
        )

        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                // Because && short-circuits, getExclusion is called only for a verified user. An
                // unverified user always gets false here, whatever the use case would return.
                val isRestrictedAccessAllowed = userManager.isUserVerified() &&
                        getRestrictedAccessRightsUseCase.getExclusion().canAccessSelfExclusion

                // For self-exclusion, the computed flag ends up as canReactivateAccount together
                // with the restricted-actions texts. isContentDisplayed stays at its current value
                // until the reasons load.
                updateState { state ->
                    applyConfirmContent(isRestrictedAccessAllowed, state)
                }
            }
            ExclusionType.ACCOUNT_CLOSURE -> {
                // Account closure shows its subtitle and explanation at once by setting
                // isContentDisplayed, but onResumeHook hides the content again while it loads the
                // reasons.
                updateState {
                    showHeaderInfo(it)
                }
            }
        }
    }

    /**
     * Single entry point for the UI. Navigation actions only emit effects, the expand/collapse
     * action toggles state in place, and the remaining actions lead into the dialog and submit
     * flows below.
     */
    fun handleAction(action: ExclusionAction) {
        when (action) {
            is ExclusionAction.BackCtaClicked -> {
                emitEffect(ExclusionViewEffect.Back)
            }

            is ExclusionAction.GoBackToMyAccountRequested -> {
                emitEffect(ExclusionViewEffect.GoToMyAccount)
            }

            is ExclusionAction.AdditionalExplanatoryTextButtonClicked -> {
                updateState {
                    // Despite its name, updateLoadingState flips the visibility of the additional
                    // explanatory text and swaps the chevron icon. It does not touch isLoading.
                    updateLoadingState(it)
                }
            }

            is ExclusionAction.ItemClicked -> onReasonSelected(action.index, action.exclusionReason)
            is ExclusionAction.ReactivateAccountButtonClicked -> showConfirmation()
            is SubmitExclusion -> submitExclusion(action.reasonCode)
            is ReactivateButtonClicked -> reactivateAccount()
            is ClearDialog -> clearDialog()
            is Logout -> userManager.logout()
        }
    }

    /**
     * position is the index in the two-item list built by buildReasonItems. Index 0 is the
     * temporary or default reason, which emits an effect with that reason. Index 1 is the
     * permanent or closure choice, which opens a confirmation dialog. Any other index does
     * nothing.
     */
    private fun onReasonSelected(position: Int, reason: ExclusionReason?) {
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                // When reason is null at index 0, nothing is emitted at all.
                if (position == 0) {
                    reason?.let {
                        emitEffect(ExclusionViewEffect.SelfExclusionReasonSelected(it))
                    }
                } else if (position == 1) {
                    // The positive button carries SubmitExclusion, so confirming comes back
                    // through handleAction into submitExclusion, while the negative button clears
                    // the dialog.
                    showDialog(
                        title = getText(StringRes.exclusion_permanently_dialog_title),
                        message = getText(StringRes.exclusion_permanently_dialog_message),
                        positiveButtonText = getText(StringRes.exclusion_permanently_dialog_confirmation_primary_cta),
                        negativeButtonText = getText(StringRes.exclusion_permanently_dialog_confirmation_secondary_cta),
                        onPositiveClickAction = SubmitExclusion(reason?.code ?: ""),
                        onNegativeClickAction = ClearDialog
                    )
                }
            }

            ExclusionType.ACCOUNT_CLOSURE -> {
                if (position == 0) {
                    reason?.let {
                        emitEffect(ExclusionViewEffect.AccountClosureReasonSelected(it))
                    }
                } else if (position == 1) {
                    // For account closure, reasonB is always null, so the code passed here is the
                    // fallback. That does not matter, because the closure branch of
                    // submitExclusion calls execute() without using reasonCode.
                    showDialog(
                        title = getText(StringRes.account_closure_dialog_confirmation_title),
                        message = getText(StringRes.account_closure_dialog_confirmation_message),
                        positiveButtonText = getText(StringRes.account_closure_dialog_confirmation_primary_cta),
                        negativeButtonText = getText(StringRes.account_closure_dialog_confirmation_secondary_cta),
                        onPositiveClickAction = SubmitExclusion(reason?.code ?: ""),
                        onNegativeClickAction = ClearDialog
                    )
                }
            }
        }
    }


    /**
     * Confirming comes back through handleAction as ReactivateButtonClicked and runs
     * reactivateAccount.
     */
    private fun showConfirmation() {
        showDialog(
            title = getText(StringRes.exclusion_reactivation_dialog_title),
            message = getText(StringRes.exclusion_reactivation_dialog_message),
            positiveButtonText =
            getText(StringRes.exclusion_reactivation_dialog_confirmation_primary_cta),
            negativeButtonText =
            getText(StringRes.exclusion_reactivation_dialog_confirmation_secondary_cta),
            onPositiveClickAction = ReactivateButtonClicked.INSTANCE,
            onNegativeClickAction = ClearDialog
        )
    }

    private fun submitExclusion(reasonCode: String) {
        // This marks the confirmation dialog that is still shown as busy: positive button loading,
        // buttons disabled, not dismissible. The user therefore cannot submit twice while the
        // request runs.
        updateState { state ->
            showProgressIndicator(state)
        }
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                viewModelScope.launch {
                    selfExcludePermanentlyUseCase.requestExclusion(reasonCode)
                        .fold(
                            {
                                // The modal is built from scratch, so it drops the busy flags from
                                // showProgressIndicator. The copy then makes it visible,
                                // non-dismissible, and gives it a single OK button that sends
                                // Logout.
                                val modalViewState = ExclusionModalViewState(
                                    title = getText(StringRes.exclusion_permanently_dialog_title),
                                    message = getText(StringRes.exclusion_permanently_done)
                                )
                                updateState { state ->
                                    state.copy(
                                        modalViewState = modalViewState.copy(
                                            displayed = true,
                                            positiveButtonText =
                                            getText(StringRes.common_ok),
                                            onPositiveClickAction = Logout,
                                            dismissible = false
                                        )
                                    )
                                }
                            },
                            {
                                // On failure, the error modal keeps the content shown, and its OK
                                // button sends ClearDialog.
                                showError()
                            }
                        )
                }
            }

            ExclusionType.ACCOUNT_CLOSURE -> {
                viewModelScope.launch {
                    closeAccountPermanentlyUseCase.execute().fold(
                        {
                            // Same outcome as the self-exclusion branch, with closure texts: the
                            // only way out of the success modal is OK, which logs the user out.
                            val modalViewState = ExclusionModalViewState(
                                title = getText(StringRes.account_closure_dialog_confirmation_title),
                                message = getText(StringRes.account_closed_done)
                            )

                            updateState { state ->
                                state.copy(
                                    modalViewState = modalViewState.copy(
                                        displayed = true,
                                        positiveButtonText = getText(StringRes.common_ok),
                                        onPositiveClickAction = Logout,
                                        dismissible = false
                                    )
                                )
                            }
                        },
                        {
                            showError()
                        }
                    )
                }
            }
        }
    }


    private fun reactivateAccount() {
        // showProgressOverlay applies the same busy flags as showProgressIndicator to the
        // reactivation dialog that is currently open.
        updateState { state ->
            showProgressOverlay(state)
        }
        viewModelScope.launch {
            reactivateAccountUseCase.fetchExclusion().fold(
                {
                    // showDialog builds a fresh modal, which clears the loading flags. With no
                    // negative button and dismissible set to false, OK, and with it Logout, is the
                    // only way to close it.
                    showDialog(
                        title = getText(StringRes.exclusion_reactivation_dialog_title),
                        message = getText(StringRes.exclusion_reactivation_success_dialog_message),
                        positiveButtonText = getText(StringRes.common_ok),
                        onPositiveClickAction = Logout,
                        dismissible = false
                    )
                },
                {
                    showError()
                }
            )
        }
    }

    /**
     * Defaults describe a plain dialog: enabled, not loading and dismissible, with no negative
     * button unless the caller passes one.
     */
    @Suppress("LongParameterList")
    private fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        onPositiveClickAction: ExclusionAction,
        onNegativeClickAction: ExclusionAction? = null,
        isPositiveButtonLoading: Boolean = false,
        areButtonsEnabled: Boolean = true,
        dismissible: Boolean = true
    ) {
        updateState { state ->
            applyDialog(
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                onPositiveClickAction,
                onNegativeClickAction,
                isPositiveButtonLoading,
                areButtonsEnabled,
                dismissible,
                state
            )
        }
    }

    /**
     * This replaces the modal with a default ExclusionModalViewState instead of just hiding it, so
     * no text or action from the previous dialog remains.
     */
    private fun clearDialog() {
        updateState { state ->
            resetDialogState(state)
        }
    }

    /**
     * With the defaults, the error keeps the content on screen and OK only closes the dialog. Load
     * failures pass isContentDisplayed = false and BackCtaClicked, so OK leaves the screen
     * instead.
     */
    private fun showError(
        isContentDisplayed: Boolean = true,
        action: ExclusionAction = ClearDialog
    ) {
        updateState { state ->
            errorState(isContentDisplayed, action, state)
        }
    }

    override fun onResumeHook() {
        // The reasons are fetched again on every resume. Loading is turned on and the content
        // hidden first, so the previous list is not shown while the new one loads.
        super.onResumeHook()
        updateState { state ->
            startLoading(state)
        }
        // Both sources are mapped through the same filter, so the subscriber always receives a map
        // keyed by reason code.
        val reasonsMapSingle = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                getSelfExclusionReasonsUseCase
                    .observeExclusion()
                    .map { reasons -> filterReasonsByKey(reasons) }
            }

            ExclusionType.ACCOUNT_CLOSURE -> {
                getAccountClosureReasonsUseCase
                    .observe()
                    .map { reasons -> filterReasonsByKey(reasons) }
            }
        }

        // A successful emission builds the list or shows a load error, and a failure always goes
        // to onError. The subscription is registered through addStopDisposable.
        reasonsMapSingle.subscribe(
            { map -> onReasonsLoaded(map) },
            { throwable -> onError(throwable) }
        ).addStopDisposable()
    }

    private fun onReasonsLoaded(reasonsMap: Map<String, ExclusionReason>) {
        // Self-exclusion needs both the temporary and the permanent key, while closure needs only
        // the default key. Example: a self-exclusion map holding only the temporary key gives
        // false, so the screen shows the error with BackCtaClicked instead of a one-item list.
        val isDefaultsAvailable = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> reasonsMap.keys.contains(temporaryKey) && reasonsMap.keys.contains(
                permanentKey
            )

            ExclusionType.ACCOUNT_CLOSURE -> reasonsMap.keys.contains(defaultKey)
        }

        if (reasonsMap.isNotEmpty() && isDefaultsAvailable) {
            val otherReason: ExclusionReason? = when (exclusionType) {
                ExclusionType.SELF_EXCLUSION -> reasonsMap[temporaryKey] ?: ExclusionReason()
                ExclusionType.ACCOUNT_CLOSURE -> reasonsMap[defaultKey] ?: ExclusionReason()
            }
            // Account closure has no second reason, so its second list item is built with a null
            // reason.
            val requestedReason: ExclusionReason? = when (exclusionType) {
                ExclusionType.SELF_EXCLUSION -> reasonsMap[permanentKey] ?: ExclusionReason()
                ExclusionType.ACCOUNT_CLOSURE -> null
            }
            updateState { state ->
                buildReasonItems(otherReason, requestedReason, state)
            }
        } else {
            showError(isContentDisplayed = false, action = ExclusionAction.BackCtaClicked)
        }
    }

    private fun onError(throwable: Throwable?) {
        // The throwable is not inspected. Every load failure is shown the same way, with the
        // content hidden and OK going back.
        showError(isContentDisplayed = false, ExclusionAction.BackCtaClicked)
    }

    // Keeps the permanent reason as is; the temporary and default ones need non-zero durations.
    private fun filterReasonsByKey(reasons: List<ExclusionReason>): Map<String, ExclusionReason> {
        // The && binds tighter than ||, so a code equal to permanentKey passes whatever its
        // durations. A temporary or default code passes only when the unit and value of both its
        // minimum and maximum durations are non-zero. Codes are compared exactly against the lowercased keys, so "DEFAULT"
        // never matches. associateBy keeps the last reason when two share a code.
        return reasons
            .filter { reason ->
                reason.code.isNotEmpty() &&
                        (reason.code == permanentKey ||
                                (reason.code == temporaryKey || reason.code == defaultKey) &&
                                reason.minDuration.unit != 0 && reason.minDuration.value != 0 &&
                                reason.maxDuration.unit != 0 && reason.maxDuration.value != 0)
            }
            .associateBy { it.code }
    }

    /**
     * Callers create the ViewModel through this factory, passing the two assisted values. Dagger
     * supplies all the other constructor parameters.
     */
    @AssistedFactory
    interface ExclusionViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            headerViewModel: HeaderViewModel
        ): ExclusionViewModel
    }

    companion object {
        /**
         * This is the only place shown that writes KEY_EXCLUSION_TYPE. The map it returns must
         * reach the SavedStateHandle that the constructor reads.
         */
        fun buildArguments(exclusionType: ExclusionType): Map<String, Any> {
            return mapOf(KEY_EXCLUSION_TYPE to exclusionType)
        }

        private fun updateLoadingState(it: ExclusionViewState): ExclusionViewState {
            // Example: text hidden gives newVisibility true, so the icon becomes CHEVRON_UP. The
            // next click reverses this to CHEVRON_DOWN.
            val newVisibility = !it.isAdditionalExplanatoryTextVisible

            return it.copy(
                additionalExplanatoryTextCtaIcon = if (newVisibility) IconResources.CHEVRON_UP else IconResources.CHEVRON_DOWN,
                isAdditionalExplanatoryTextVisible = newVisibility
            )
        }

        /**
         * This only alters the modal that is already in state, so it is meant to be applied while
         * a confirmation dialog is displayed.
         */
        private fun showProgressIndicator(state: ExclusionViewState) = state.copy(
            modalViewState = state.modalViewState.copy(
                isPositiveButtonLoading = true,
                areButtonsEnabled = false,
                dismissible = false
            )
        )

        private fun showProgressOverlay(state: ExclusionViewState) = state.copy(
            modalViewState = state.modalViewState.copy(
                isPositiveButtonLoading = true,
                areButtonsEnabled = false,
                dismissible = false
            )
        )

        @Suppress("LongParameterList")
        private fun applyDialog(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            onPositiveClickAction: ExclusionAction,
            onNegativeClickAction: ExclusionAction?,
            isPositiveButtonLoading: Boolean,
            areButtonsEnabled: Boolean,
            dismissible: Boolean,
            state: ExclusionViewState
        ) = state.copy(
            modalViewState = ExclusionModalViewState(
                displayed = true,
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onPositiveClickAction = onPositiveClickAction,
                onNegativeClickAction = onNegativeClickAction,
                isPositiveButtonLoading = isPositiveButtonLoading,
                areButtonsEnabled = areButtonsEnabled,
                dismissible = dismissible
            )
        )

        /**
         * The companion helpers that need getText or exclusionType are declared as extensions on
         * ExclusionViewModel so they can reach those members, while the others stay plain
         * functions of the state.
         */
        private fun ExclusionViewModel.applyConfirmContent(
            isRestrictedAccessAllowed: Boolean,
            state: ExclusionViewState
        ) = state.copy(
            subtitle = getText(StringRes.restricted_actions_header),
            explanatoryText = getText(StringRes.restricted_actions_info),
            isAdditionalExplanatoryTextCtaVisible = true,
            additionalExplanatoryTextCtaIcon = IconResources.CHEVRON_DOWN,
            additionalExplanatoryText = getText(StringRes.restricted_actions_additional_info),
            canReactivateAccount = isRestrictedAccessAllowed
        )

        /**
         * Only the texts and isContentDisplayed change, and every other field in state is kept as
         * it was.
         */
        private fun ExclusionViewModel.showHeaderInfo(state: ExclusionViewState) = state.copy(
            isContentDisplayed = true,
            subtitle = getText(StringRes.account_closure_subtitle),
            explanatoryText = getText(StringRes.account_closure_explanations)
        )

        private fun resetDialogState(state: ExclusionViewState) = state.copy(
            modalViewState = ExclusionModalViewState()
        )

        /**
         * isLoading is cleared so the error replaces the loading display. The modal has only a
         * positive button, which sends the action the caller chose.
         */
        private fun ExclusionViewModel.errorState(
            isContentDisplayed: Boolean,
            action: ExclusionAction,
            state: ExclusionViewState
        ) = state.copy(
            isLoading = false,
            isContentDisplayed = isContentDisplayed,
            modalViewState = ExclusionModalViewState(
                displayed = true,
                title = getText(StringRes.common_error),
                message = getText(StringRes.exclusion_error_description),
                positiveButtonText = getText(StringRes.common_ok),
                onPositiveClickAction = action
            )
        )

        /**
         * Always produces exactly two items, in the order onReasonSelected relies on: index 0
         * holds reasonA, index 1 holds reasonB. Their texts depend on exclusionType.
         */
        private fun ExclusionViewModel.buildReasonItems(
            reasonA: ExclusionReason?,
            reasonB: ExclusionReason?,
            state: ExclusionViewState
        ) = state.copy(
            isLoading = false,
            isContentDisplayed = true,
            items = listOf(
                ExclusionItemViewState(
                    exclusionReason = reasonA,
                    text = when (exclusionType) {
                        ExclusionType.SELF_EXCLUSION -> getText(StringRes.exclusion_reason_of_choice)
                        ExclusionType.ACCOUNT_CLOSURE -> getText(StringRes.account_closure_other_reason)
                    }
                ),
                ExclusionItemViewState(
                    exclusionReason = reasonB,
                    text = when (exclusionType) {
                        ExclusionType.SELF_EXCLUSION -> getText(StringRes.exclusion_permanently_cta)
                        ExclusionType.ACCOUNT_CLOSURE -> getText(StringRes.account_closed_cta)
                    }
                )
            )
        )

        /**
         * Paired with buildReasonItems and errorState, which are the two places that set isLoading
         * back to false.
         */
        private fun ExclusionViewModel.startLoading(state: ExclusionViewState) = state.copy(
            isLoading = true,
            isContentDisplayed = false
        )

        /**
         * KEY_EXCLUSION_TYPE is the saved-state key shared by buildArguments and the constructor.
         * The other three constants are used only after lowercasing, in the key fields at the top
         * of the class.
         */
        private const val KEY_EXCLUSION_TYPE = "exclusionType"
        private const val DEFAULT_TEMPORARY = "DEFAULT_TEMPORARY"
        private const val DEFAULT_PERMANENT = "DEFAULT_PERMANENT"
        private const val DEFAULT = "DEFAULT"
    }
}
