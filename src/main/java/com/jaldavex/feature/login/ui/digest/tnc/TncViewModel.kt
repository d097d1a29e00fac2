package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestTncUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import app.account.data.ConsentStep
import app.account.data.OnboardingRequirement
import onboarding.SubmitDigestRequest
import betting2.Visibility
import visibility.map

@Suppress("TooManyFunctions")
internal class TncViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val viewStateConverter: DigestTncViewStateMapper,
    private val validateDigestTncUseCase: SubmitDigestTncUseCase,
    private val skipDigestUseCase: SubmitDigestUseCase,
    private val digestViewStateConverter: DigestUiStateMapper
) : ScopedViewModel<DigestTncViewState>(context, DigestTncViewState()) {

    /**
     * The step returned here must be a TncStep, or the cast throws while the view model is built.
     */
    private val viewState: ConsentStep.TncStep = digestViewModel.stepOrDefault(
        ConsentStep.TncStep("", false, "")
    ) as ConsentStep.TncStep

    private fun resetState() {
        updateState { clearLoadingStatus() }
    }

    private fun DigestTncViewState.clearLoadingStatus(): DigestTncViewState =
        copy(
            modalViewState = Visibility.Gone
        )

    /**
     * Only UpdateConsent is accepted; any other action fails the cast. Submit is enabled exactly
     * when consent is given.
     */
    private fun TncDigestAction.applyAction(state: DigestTncViewState): DigestTncViewState = this.let {
        it as TncDigestAction.UpdateConsent
        state.copy(
            consent = it.consent,
            submitViewState = DigestButtonViewState(
                enabled = it.consent
            )
        )
    }

    private fun DigestTncViewState.applyLoadedState(): DigestTncViewState =
        viewStateConverter.toViewState(viewState).copy(
            skipViewState = digestViewStateConverter.toSkipViewState(viewState)
        )

    /**
     * Both buttons are disabled and skip shows loading before the request starts. The job is
     * registered through addJob.
     */
    private fun skipDigest() {
        updateState { showSkipFailure() }
        addJob(
            viewModelScope.launch {
                val modalResult = skipDigestUseCase.submitDigest(
                    digestId = viewState.id,
                    step = OnboardingRequirement.TNC
                )
                // The parent view model gets the result before this screen updates. Afterwards
                // submit stays disabled, skip is rebuilt from the step, and the result's modal is
                // shown.
                digestViewModel.handleResult(modalResult)
                updateState {
                    copy(
                        submitViewState = DigestButtonViewState(enabled = false),
                        skipViewState = digestViewStateConverter.toSkipViewState(viewState),
                        modalViewState = Visibility.visible(digestViewStateConverter.mapResultToModal(modalResult))
                    )
                }
            }
        )
    }

    private fun DigestTncViewState.showSkipFailure(): DigestTncViewState =
        copy(
            submitViewState = DigestButtonViewState(enabled = false),
            skipViewState = Visibility.visible(DigestButtonViewState(enabled = false, loading = true))
        )

    /**
     * During the request submit shows loading and skip, if visible, is disabled. Afterwards both
     * are re-enabled whatever the result, and its modal is shown.
     */
    private fun validateTnc() {
        updateState { showValidationFailure() }
        addJob(
            viewModelScope.launch {
                val modalResult = validateDigestTncUseCase.submitDigest(
                    SubmitDigestRequest(id = viewState.id)
                )
                digestViewModel.handleResult(modalResult)
                updateState {
                    copy(
                        submitViewState = DigestButtonViewState(enabled = true, loading = false),
                        skipViewState = skipViewState.map { DigestButtonViewState(enabled = true, loading = false) },
                        modalViewState = Visibility.visible(digestViewStateConverter.mapResultToModal(modalResult))
                    )
                }
            }
        )
    }

    private fun DigestTncViewState.showValidationFailure(): DigestTncViewState =
        copy(
            submitViewState = DigestButtonViewState(enabled = false, loading = true),
            skipViewState = skipViewState.map { DigestButtonViewState(enabled = false, loading = false) },
        )

    /**
     * The state is built from the step after the base hook has run.
     */
    override fun onCreateHook() {
        super.onCreateHook()
        updateState {
            applyLoadedState()
        }
    }

    /**
     * Dismissing only hides the modal. ShowTnC hands over to the parent's retry, and no request
     * starts here.
     */
    fun handleAction(action: TncDigestAction) {
        when (action) {
            is TncDismissAction -> resetState()
            is TncDigestAction.Submit -> validateTnc()
            is TncDigestAction.Skip -> skipDigest()
            is TncDigestAction.UpdateConsent -> updateState { action.applyAction(this) }
            is TncDigestAction.ShowTnC -> digestViewModel.emitRetry()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(digestViewModel: DigestViewModel): TncViewModel
    }
}
