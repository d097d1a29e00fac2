/*
 * Drives the limits step of a digest flow. It reads the LimitsStep from the parent DigestViewModel
 * and records the limits the user selects. On submit or skip it calls a use case in viewModelScope
 * and hands the result back to the parent. Actions enter only through onAction, and LimitsSelected
 * must arrive before Submit: submitLimits reads pendingLimits and treats null as an error. Every
 * state change goes through updateState with small DigestLimitsViewState copy helpers, and each
 * coroutine ends by setting the buttons and deriving modalViewState from the result.
 */
package com.jaldavex.feature.login.ui.digest.limits

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.data.ConsentStep
import app.account.data.DigestError
import app.account.data.Limits as Limits2
import app.account.data.OnboardingRequirement
import app.limits.profile.LimitsComponentState
import betting2.Visibility
import betting2.map
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.login.domain.usecase.digest.DigestClearUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.github.michaelbull.result.Err
import kotlinx.coroutines.launch

class DigestLimitsViewModel(
    context: Context,
    private val digestViewModel: DigestViewModel,
    private val validateDigestLimitsUseCase: DigestClearUseCase,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val digestViewStateConverter: DigestUiStateMapper,
    digestLimitsViewStateConverter: DigestLimitsViewStateConverter,
) : ScopedViewModel<DigestLimitsViewState, Nothing>(context, digestLimitsViewStateConverter.viewState) {

    /**
     * Resolved once at construction. Skip and submit both send submission.id, and getLimits reads
     * its profiles.
     */
    private val submission: ConsentStep.LimitsStep =
        digestViewModel.requireDigest(ConsentStep.LimitsStep(id = "", isSkippable = false, profiles = emptyList())) as ConsentStep.LimitsStep
    /**
     * Holds the most recent selection from a LimitsSelected action. It is null until the first
     * selection and is replaced each time after that, so Submit sends only the latest choice.
     */
    private var pendingLimits: LimitsComponentState? = null

    interface Factory {
        fun create(digestViewModel: DigestViewModel): DigestLimitsViewModel
    }

    override fun onCreateHook() {
        super.onCreateHook()

        // Only a skippable step gets its skip view state from buildDigestModal at creation.
        // Otherwise skipViewState keeps the converter's initial value.
        if (submission.isSkippable) {
            updateState { it.withModalState() }
        }
    }

    /**
     * Builds a new domain Limits object around the step's profiles on each call.
     */
    fun getLimits() =
        Limits(submission.profiles)

    fun onAction(action: DigestLimitsAction) {
        when (action) {
            DigestLimitsAction.HideSkip -> hideSkipState()
            is DigestLimitsAction.LimitsSelected -> {
                // Submit is enabled only while the selection reports isValid, but the selection is
                // stored either way.
                updateState { it.withLimitsSelected(action.limits) }
                this.pendingLimits = action.limits
            }
            DigestLimitsAction.SkipDigest -> skipDigest()
            DigestLimitsAction.Submit -> submitLimits()
        }
    }

    private fun hideSkipState() = updateState {
        it.withSkipHidden()
    }

    /**
     * Disables submit and shows skip as loading, then sends the step id with requirement LIMITS to
     * SkipDigestUseCase. The parent handles the result before the modal is derived from it, and
     * submit stays disabled afterwards.
     */
    private fun skipDigest() {
        updateState {
            it.withSkipModal()
        }
        viewModelScope.launch {
            val skipResult = skipDigestUseCase.submitDigest(
                text = submission.id,
                requirement = OnboardingRequirement.LIMITS,
            )
            digestViewModel.handleResult(skipResult)

            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = false),
                    skipViewState = digestViewStateConverter.buildDigestModal(submission),
                    modalViewState = Visibility.visibilityOf(digestViewStateConverter.mapResultToModal(skipResult)),
                )
            }
        }.trackDestroyJob()
    }

    /**
     * Locks the buttons and builds the request from pendingLimits, then validates it through
     * DigestClearUseCase. Afterwards it re-enables submit and skip whatever the outcome.
     */
    private fun submitLimits() {
        updateState {
            it.withSubmitLoading()
        }
        viewModelScope.launch {
            // Both variants carry the step id. The Fr variant fills only weekly deposit,
            // withdrawal threshold and weekly sport bet. The Pl variant fills only the daily and
            // monthly bet and time fields. Every other field is sent as null.
            val newLimits =
                when (val pendingSubmission = pendingLimits) {
                    is LimitsComponentState.BasicLimitsComponentStateFr ->
                        Limits2(
                            id = submission.id,
                            weeklyMaxDeposit = pendingSubmission.weeklyMaxDeposit.toInt(),
                            withdrawalThreshold = pendingSubmission.automaticWithdrawal.toInt(),
                            weeklyMaxBetSport = pendingSubmission.weeklyMaxBetSport.toInt(),
                            dailyMaxBetSport = null,
                            monthlyMaxBetSport = null,
                            dailyMaxTime = null,
                            monthlyMaxTime = null,
                        )
                    is LimitsComponentState.BasicLimitsComponentStatePl ->
                        Limits2(
                            id = submission.id,
                            weeklyMaxDeposit = null,
                            withdrawalThreshold = null,
                            weeklyMaxBetSport = null,
                            dailyMaxBetSport = pendingSubmission.dailyMaxBetSport.toInt(),
                            monthlyMaxBetSport = pendingSubmission.monthlyMaxBetSport.toInt(),
                            dailyMaxTime = pendingSubmission.dailyMaxTime.toInt(),
                            monthlyMaxTime = pendingSubmission.monthlyMaxTime.toInt(),
                        )
                    null -> null
                }

            // With no selection the use case is not called. The result is instead an Err carrying
            // DigestSubmitError, so the parent and the modal still see a failure.
            val validationResult =
                newLimits?.let { validateDigestLimitsUseCase.execute(it) } ?: Err(
                    DigestError.DigestSubmitError(
                        IllegalStateException(
                            "Limits to submit should not be null",
                        ),
                    ),
                )

            digestViewModel.handleResult(validationResult)
            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = true, loading = false),
                    skipViewState = it.skipViewState.map { DigestButtonViewState(enabled = true, loading = false) },
                    modalViewState = Visibility.visibilityOf(digestViewStateConverter.mapResultToModal(validationResult)),
                )
            }
        }.trackDestroyJob()
    }

    /**
     * Submit becomes disabled and loading, and skip's button, through map, becomes disabled and
     * not loading.
     */
    private fun DigestLimitsViewState.withSubmitLoading() = copy(
        submitViewState = DigestButtonViewState(enabled = false, loading = true),
        skipViewState = skipViewState.map { (it as DigestButtonViewState).asNotLoading() },
    )

    private fun DigestButtonViewState.asNotLoading() = DigestButtonViewState(enabled = false, loading = false)

    /**
     * At the start of a skip, both buttons are disabled and skip is shown as loading.
     */
    private fun DigestLimitsViewState.withSkipModal() = copy(
        submitViewState = DigestButtonViewState(enabled = false),
        skipViewState = Visibility.visibilityOf(DigestButtonViewState(enabled = false, loading = true)),
    )

    private fun DigestLimitsViewState.withModalState() = copy(
        skipViewState = digestViewStateConverter.buildDigestModal(submission),
    )

    private fun DigestLimitsViewState.withLimitsSelected(limits: LimitsComponentState) =
        copy(submitViewState = DigestButtonViewState(enabled = limits.isValid()))

    /**
     * Used by HideSkip, this hides only the modal and leaves both buttons unchanged.
     */
    private fun DigestLimitsViewState.withSkipHidden() =
        copy(modalViewState = Visibility.Gone)
}
