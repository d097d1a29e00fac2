/*
 * Drives the consent-gathering step of a digest flow: it takes the GatherConsentStep from the
 * parent DigestViewModel at construction, fills the screen state from it in onCreateHook, and
 * turns each action passed to onAction into a state change, a navigation effect or a use-case
 * call. Accepting sends GatherConsent with true, rectifying sends it with false, and skipping goes
 * through SkipDigestUseCase with GATHER_CONSENT. Each request path first disables the buttons,
 * then in a coroutine runs the use case, passes the result to digestViewModel.handleResult, and
 * only afterwards re-enables the buttons and sets the error modal from the result. Modal
 * visibility lives in the view state and is cleared by the dismiss actions, one of which also
 * closes the parent flow.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import betting2.Visibility
import betting2.map
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.snackbar.ui.SnackbarChannel
import com.jaldavex.core.snackbar.ui.SnackbarMessageViewState
import com.jaldavex.feature.login.domain.usecase.digest.DigestDeleteUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.github.michaelbull.result.getError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.account.data.ConsentStep
import app.account.data.DigestError
import app.account.data.GatherConsent
import app.account.data.OnboardingRequirement
import resources.R

/**
 * appContext serves both the base class and every user-facing string here; digestViewModel is the
 * only assisted argument, so each instance is bound to one parent flow.
 */
class DigestGatherConsentViewModel @AssistedInject constructor(
    private val appContext: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val validateDigestGatherConsentUseCase: DigestDeleteUseCase,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val digestGatherConsentConverter: DigestGatherConsentFormatter,
    private val digestViewStateConverter: DigestUiStateMapper,
    private val snackbarMessageProvider: SnackbarChannel
) : ScopedViewModel<DigestGatherConsentViewState, GatherConsentNavigation>(
    appContext = appContext,
    initialState = DigestGatherConsentViewState()
) {

    /**
     * Read once during construction: a placeholder GatherConsentStep is passed into requireDigest
     * and whatever comes back is cast, so a returned step of any other ConsentStep type throws
     * ClassCastException when the view model is created.
     */
    private val gatherConsentStep: ConsentStep.GatherConsentStep =
        digestViewModel.requireDigest(
            ConsentStep.GatherConsentStep(String(), false, null, emptyList(), null, null, null, null, null)
        ) as ConsentStep.GatherConsentStep

    // Shown when there is no consent information to display.
    private val okModal by lazy {
        // Built lazily, so its strings are resolved only when onCreateHook finds no consent data;
        // only the up button is set and isDismissible is false.
        ModalContent.BasicModal(
            title = appContext.getString(R.string.digest_gather_consent_empty_title),
            contentText = AnnotatedString(appContext.getString(R.string.digest_gather_consent_empty_message)),
            upButton = ModalButton.PrimaryModalButton(
                appContext.getString(R.string.digest_gather_consent_empty_button)
            ),
            isDismissible = false
        )
    }

    public override fun onCreateHook() {
        super.onCreateHook()
        // The skip button is made visible only for skippable steps; otherwise skipViewState keeps
        // the value DigestGatherConsentViewState starts with.
        if (gatherConsentStep.isSkippable) {
            updateState {
                it.copy(skipViewState = Visibility.Visible(DigestButtonViewState(enabled = true)))
            }
        }
        val digest = digestGatherConsentConverter.buildDigestData(gatherConsentStep)

        // With data, only information is set; with none, the submit button is reset to a default
        // DigestButtonViewState and okModal is raised instead of showing an empty list.
        if (digest.isNotEmpty()) {
            updateState {
                it.copy(
                    information = digest
                )
            }
        } else {
            updateState {
                it.copy(
                    submitViewState = DigestButtonViewState(),
                    errorModalViewState = Visibility.Visible(okModal)
                )
            }
        }
    }

    fun onAction(action: GatherConsentAction) {
        when (action) {
            // Navigation only: nothing is sent and the state is left as it is.
            GatherConsentAction.NextAction.INSTANCE -> {
                emitEffect(GatherConsentNavigation.NavigateToInformationAction.INSTANCE)
            }
            // Only opens the rectify modal, built with false; the request itself is sent later by
            // SubmitRectifyAction, which rebuilds the modal with true.
            GatherConsentAction.RectifyAction.INSTANCE -> {
                updateState {
                    it.copy(
                        consentModalViewState = Visibility.Visible(
                            digestGatherConsentConverter.buildConsentModal(false)
                        )
                    )
                }
            }
            GatherConsentAction.GatherConsentSkipAction.INSTANCE -> {
                // Submit and rectify are disabled and skip shows loading before the coroutine
                // starts, so no enabled action appears in the state while the skip request runs.
                updateState {
                    it.copy(
                        submitViewState = DigestButtonViewState(enabled = false),
                        rectifyViewState = DigestButtonViewState(enabled = false),
                        skipViewState = Visibility.visibilityOf(
                            DigestButtonViewState(enabled = false, loading = true)
                        )
                    )
                }

                viewModelScope.launch {
                    val result = skipDigestUseCase.submitDigest(
                        gatherConsentStep.id,
                        OnboardingRequirement.GATHER_CONSENT
                    )

                    // handleResult runs before the state update below, so the buttons stay
                    // disabled until the parent has processed the outcome.
                    digestViewModel.handleResult(result)

                    // Unlike the submit and rectify paths, skipViewState is rebuilt from the step
                    // by digestViewStateConverter instead of mapped from its current value;
                    // errorModalViewState is reassigned from the result on every completion,
                    // success included.
                    updateState {
                        it.copy(
                            submitViewState = DigestButtonViewState(enabled = true),
                            rectifyViewState = DigestButtonViewState(enabled = true),
                            skipViewState = digestViewStateConverter.buildDigestModal(
                                gatherConsentStep
                            ),
                            errorModalViewState = Visibility.visibilityOf(
                                digestViewStateConverter.mapResultToModal(result)
                            )
                        )
                    }
                }.trackDestroyJob()
            }
            GatherConsentAction.SubmitAction.INSTANCE -> {
                // skipViewState goes through map on its current value, so the skip entry is
                // transformed rather than built anew as in the skip path.
                updateState {
                    it.copy(
                        submitViewState = DigestButtonViewState(enabled = false, loading = true),
                        rectifyViewState = DigestButtonViewState(enabled = false),
                        skipViewState = it.skipViewState.map {
                            DigestButtonViewState(enabled = false, loading = false)
                        }
                    )
                }
                viewModelScope.launch {
                    // true records the consent as accepted; the same use case with false is the
                    // rectify request.
                    val result = validateDigestGatherConsentUseCase.execute(
                        GatherConsent(
                            gatherConsentStep.id,
                            true
                        )
                    )
                    // The confirmation snackbar is sent only for an Ok result, and before
                    // handleResult sees that result.
                    if (result.isOk) {
                        snackbarMessageProvider.sendMessage(
                            SnackbarMessageViewState(
                                message = appContext.getString(R.string.digest_gather_consent_accepted_message)
                            )
                        )
                    }
                    digestViewModel.handleResult(result)

                    updateState {
                        it.copy(
                            submitViewState = DigestButtonViewState(enabled = true, loading = false),
                            rectifyViewState = DigestButtonViewState(
                                enabled = true
                            ),
                            skipViewState = it.skipViewState.map {
                                DigestButtonViewState(enabled = true, loading = false)
                            },
                            errorModalViewState = Visibility.visibilityOf(
                                digestViewStateConverter.mapResultToModal(result)
                            )
                        )
                    }
                }.trackDestroyJob()
            }
            SubmitRectifyAction.INSTANCE -> {
                // While the rectify request runs, the buttons are set to default
                // DigestButtonViewState values and the open consent modal is replaced by the
                // variant built with true.
                updateState {
                    it.copy(
                        submitViewState = DigestButtonViewState(),
                        rectifyViewState = DigestButtonViewState(),
                        skipViewState = it.skipViewState.map {
                            DigestButtonViewState()
                        },
                        consentModalViewState = Visibility.Visible(
                            digestGatherConsentConverter.buildConsentModal(true)
                        )
                    )
                }
                viewModelScope.launch {
                    val result = validateDigestGatherConsentUseCase.execute(
                        GatherConsent(
                            gatherConsentStep.id,
                            false
                        )
                    )
                    // Only a submission error triggers the snackbar and a digest refresh. Both
                    // happen before handleResult, and any other error is left to the error modal.
                    if (result.getError() is DigestError.DigestSubmitError) {
                        snackbarMessageProvider.sendMessage(
                            SnackbarMessageViewState(
                                message = appContext.getString(R.string.digest_gather_consent_rectify_error_message)
                            )
                        )
                        digestViewModel.refreshDigest()
                    }
                    digestViewModel.handleResult(result)

                    // The consent modal is hidden whatever the outcome, and the error modal is set
                    // from the result in the same update.
                    updateState {
                        it.copy(
                            submitViewState = DigestButtonViewState(enabled = true),
                            rectifyViewState = DigestButtonViewState(enabled = true),
                            skipViewState = it.skipViewState.map {
                                DigestButtonViewState(enabled = true)
                            },
                            consentModalViewState = Visibility.Gone,
                            errorModalViewState = Visibility.visibilityOf(
                                digestViewStateConverter.mapResultToModal(result)
                            )
                        )
                    }
                }.trackDestroyJob()
            }
            // Closes only the rectify modal; no request is sent and the buttons keep their state.
            DismissRectifyModalAction -> {
                updateState {
                    it.copy(consentModalViewState = Visibility.Gone)
                }
            }
            DismissAction.INSTANCE -> {
                updateState {
                    it.copy(errorModalViewState = Visibility.Gone)
                }
            }
            // The error modal is hidden first, then the parent flow is closed through
            // digestViewModel.
            DismissAndCloseAction.INSTANCE -> {
                updateState {
                    it.copy(errorModalViewState = Visibility.Gone)
                }
                digestViewModel.close()
            }
        }
    }

    /**
     * Dagger generates this factory; callers supply only the parent DigestViewModel, and every
     * other constructor argument comes from the dependency graph.
     */
    @AssistedFactory
    interface DigestGatherConsentViewModelFactory {
        fun create(digestViewModel: DigestViewModel): DigestGatherConsentViewModel
    }
}
