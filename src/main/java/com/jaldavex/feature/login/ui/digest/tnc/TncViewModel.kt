/*
 * Holds the state of the terms step of a digest flow and turns user actions into state changes and
 * requests. The step data is read once from the shared DigestViewModel during construction, and
 * onCreateHook maps it into the first view state. Submit and skip each set a loading state first,
 * then run their use case in viewModelScope and pass the result back to DigestViewModel. After
 * that they set the button and modal state from the result. Consent changes turn the submit button
 * on or off.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.login.domain.usecase.digest.ValidateDigestTncUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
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
import digest.DigestStatusRequest
import betting2.Visibility
import betting2.map

@Suppress("TooManyFunctions")
class TncViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val viewStateConverter: DigestTncViewStateMapper,
    private val validateDigestTncUseCase: ValidateDigestTncUseCase,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val digestViewStateConverter: DigestUiStateMapper
) : ScopedViewModel<DigestTncViewState, Nothing>(context, DigestTncViewState()) {

    /**
     * The cast runs during construction and throws a ClassCastException if requireDigest returns a
     * step other than ConsentStep.TncStep.
     */
    private val viewState: ConsentStep.TncStep = digestViewModel.requireDigest(
        ConsentStep.TncStep("", false, "")
    ) as ConsentStep.TncStep

    private fun resetState() {
        updateState { it.clearLoadingStatus() }
    }

    private fun DigestTncViewState.clearLoadingStatus(): DigestTncViewState =
        copy(
            modalViewState = Visibility.Gone
        )

    /**
     * This is only reached from the UpdateConsent branch of handleAction, and the cast throws for
     * any other action. Submit is enabled exactly when consent is true, so unchecking the consent
     * sets consent to false and disables submit.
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

    /**
     * The receiver state is ignored. The whole state is rebuilt from the step data, and then
     * skipViewState is replaced by the modal built from the same step.
     */
    private fun DigestTncViewState.applyLoadedState(): DigestTncViewState =
        viewStateConverter.toViewState(viewState).copy(
            skipViewState = digestViewStateConverter.buildDigestModal(viewState)
        )

    /**
     * Both buttons are disabled and skip shows loading before the request starts. The job is
     * tracked until the view model is destroyed.
     */
    private fun skipDigest() {
        updateState { it.showSkipFailure() }
        viewModelScope.launch {
            val modalResult = skipDigestUseCase.submitDigest(
                text = viewState.id,
                requirement = OnboardingRequirement.TNC
            )
            digestViewModel.handleResult(modalResult)
            // After a skip, submit stays disabled and the skip button is rebuilt from the step.
            // The modal is shown or hidden depending on what mapResultToModal returns.
            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = false),
                    skipViewState = digestViewStateConverter.buildDigestModal(viewState),
                    modalViewState = Visibility.visibilityOf(digestViewStateConverter.mapResultToModal(modalResult))
                )
            }
        }.trackDestroyJob()
    }

    private fun DigestTncViewState.showSkipFailure(): DigestTncViewState =
        copy(
            submitViewState = DigestButtonViewState(enabled = false),
            skipViewState = Visibility.visibilityOf(DigestButtonViewState(enabled = false, loading = true))
        )

    private fun validateTnc() {
        updateState { it.showValidationFailure() }
        viewModelScope.launch {
            val modalResult = validateDigestTncUseCase.submitDigest(
                DigestStatusRequest(id = viewState.id)
            )
            digestViewModel.handleResult(modalResult)
            // Unlike the skip path, both buttons are enabled again here whatever the result. The
            // skip button is changed only through map, so its visibility is not set by this step.
            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = true, loading = false),
                    skipViewState = it.skipViewState.map { DigestButtonViewState(enabled = true, loading = false) },
                    modalViewState = Visibility.visibilityOf(digestViewStateConverter.mapResultToModal(modalResult))
                )
            }
        }.trackDestroyJob()
    }

    /**
     * Submit is marked as loading and skip is disabled without loading. This is the reverse of the
     * skip path, where the skip button shows loading.
     */
    private fun DigestTncViewState.showValidationFailure(): DigestTncViewState =
        copy(
            submitViewState = DigestButtonViewState(enabled = false, loading = true),
            skipViewState = skipViewState.map { DigestButtonViewState(enabled = false, loading = false) },
        )

    override fun onCreateHook() {
        super.onCreateHook()
        updateState {
            it.applyLoadedState()
        }
    }

    /**
     * Dismiss only hides the modal. ShowTnC leaves this state unchanged and calls emitRetry on the
     * shared DigestViewModel.
     */
    fun handleAction(action: TncDigestAction) {
        when (action) {
            is Dismiss -> resetState()
            is TncDigestAction.Submit -> validateTnc()
            is TncDigestAction.Skip -> skipDigest()
            is TncDigestAction.UpdateConsent -> updateState { action.applyAction(it) }
            is TncDigestAction.ShowTnC -> digestViewModel.emitRetry()
        }
    }

    /**
     * Hilt supplies every constructor dependency except digestViewModel, which the caller passes
     * to create. TncDestination builds its instance this way.
     */
    @AssistedFactory
    interface Factory {
        fun create(digestViewModel: DigestViewModel): TncViewModel
    }
}
