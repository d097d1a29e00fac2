/*
 * Loads the user's personal information each time the screen starts, maps it into screen state,
 * and runs the modals for load failures and account closure. Every UI event goes through onAction.
 * It either emits a one-shot effect (close, navigate back, open address editing) or rewrites state
 * through updateState. Each modal carries the actions its buttons send back into onAction, which
 * chains the flow confirm, then eligibility check, then logout. The last successful load is kept
 * so the address-editing effect can pass it along.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import navigation.RegulationNavigationType as CloseAccountBehavior
import kotlinx.coroutines.launch
import analytics.AnalyticsManager
import reg.jaldavex.sport.R
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.get
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The initial state is computed once, at construction. Birthplace display comes from isFrance().
 * The close-account button is shown only when isUserVerified() returns false, so a later change in
 * verification does not update it here.
 */
class PersonalInformationViewModel(
    appContext: Context,
    shouldDisplayBirthdateUseCase: IsFranceRegulation,
    private val analyticsManager: AnalyticsManager,
    private val userManager: SessionManager,
    private val canUpdateAddressUseCase: SubmitPersonalInformation,
    private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
    private val getCloseAccountBehaviorUseCase: ResolveRegulationNavigation,
    private val personalInformationConverter: PersonalInformationStateMapper,
    private val closeAccountPermanentlyUseCase: LiftExclusionUseCase
) : LifecycleBoundViewModel<PersonalInformationViewState, PersonalInformationViewEffect>(
    appContext = appContext,
    initialState = PersonalInformationViewState(
        displayBirthplace = shouldDisplayBirthdateUseCase.isFrance(),
        displayCloseAccountButton = userManager.isUserVerified().not()
    )
) {

    /**
     * Null until the first successful load. It is replaced only on success, so a later failed
     * reload keeps the previous data.
     */
    private var personalInformation: PersonalInformation? = null

    // Lenient is set to false to validate the date as strictly according to the pattern
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat(appContext.getString(R.string.date_format), Locale.getDefault())
            .apply { isLenient = false }

    // region LifecycleBoundViewModel implementation

    override fun onResumeHook() {
        // Fires on every resume, so returning to this screen from another one logs the screen view
        // again.
        analyticsManager.trackOpenScreen("MyAccount/Informations")
    }

    override fun onStartHook() {
        // Reloads on every start, so coming back to the screen (for example after address editing)
        // fetches fresh data.
        loadPersonalInformation()
    }

    // endregion

    fun onAction(action: PersonalInformationAction) {
        when (action) {
            // Two distinct close actions both lead to the same effect: one comes from the screen
            // and one from the error modal's down button.
            PersonalInformationAction.Close.INSTANCE,
            PersonalInformationClose.INSTANCE -> onBack()

            PersonalInformationAction.CloseAccount.INSTANCE -> handleCloseAccountBehavior()
            PersonalInformationAction.ModifyAddress.INSTANCE -> navigateToEditInformation()

            // Retry from the error modal. The modal is removed first so the loading state is shown
            // instead of the stale error.
            PersonalInformationFetchData.INSTANCE -> {
                clearTransientState()
                loadPersonalInformation()
            }

            PersonalInformationDismiss.INSTANCE -> {
                clearTransientState()
            }

            // Reached only from the post-closure modal's OK button. The modal is cleared before
            // logging out.
            PersonalInformationLogout.INSTANCE -> {
                clearTransientState()
                userManager.logout()
            }

            // The confirmation modal is cleared first, then the closure call runs. Its outcome
            // installs a new modal in place of the old one.
            PersonalInformationConfirmCloseAccount -> {
                clearTransientState()
                checkCloseAccountEligibility()
            }

            // Used as the down action of one-button modals, which have no down button to press.
            PersonalInformationNoOp -> Unit
        }
    }

    private fun loadPersonalInformation() {
        // The loader replaces the data before the two calls below. If neither branch below runs,
        // the loader stays on.
        updateState { it.showLoading() }
        viewModelScope.launch {
            // This call is awaited before the refresh starts, so the two run one after the other.
            // Its result only decides whether the modify button is shown.
            val canUpdateAddress = canUpdateAddressUseCase.submit()
            fetchPersonalInformationUseCase.refresh(true).run {
                if (isOk) {
                    val informationResult = get()!!
                    // Cached for navigateToEditInformation.
                    personalInformation = informationResult
                    updateState {
                        // The mapper receives a state whose loader is already off and whose data
                        // is already on. It is also given the strict dateFormat to format dates.
                        personalInformationConverter.toViewState(
                            initialViewState = it.copy(
                                displayLoader = false,
                                displayData = true
                            ),
                            personalInformation = informationResult,
                            displayModifyButton = canUpdateAddress,
                            dateFormatter = dateFormat
                        )
                    }
                } else if (isErr) {
                    // The error state also hides the data, so a failed reload does not leave old
                    // values on screen.
                    showErrorModal()
                }
            }
        }
    }

    private fun clearTransientState() {
        updateState {
            // Only the modal is removed. The loader and data flags keep their current values.
            it.clearTransientFlags()
        }
    }

    private fun PersonalInformationViewState.showLoading(): PersonalInformationViewState =
        copy(
            displayLoader = true,
            displayData = false
        )

    private fun PersonalInformationViewState.clearTransientFlags(): PersonalInformationViewState =
        copy(modalViewState = null)

    private fun handleCloseAccountBehavior() {
        // The resolved behavior decides whether the user must confirm in a modal, or whether the
        // screen simply navigates back through an effect.
        when (getCloseAccountBehaviorUseCase.resolveNavigation()) {
            CloseAccountBehavior.MODAL_CONFIRMATION -> showCloseAccountConfirmation()
            CloseAccountBehavior.NAVIGATION -> emitEffect(PersonalInformationViewEffect.NavigateBack)
        }
    }

    private fun checkCloseAccountEligibility(
    ) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared before it
        // returns.
        viewModelScope.launch {
            closeAccountPermanentlyUseCase.execute().run {
                // The success value is used only as a receiver scope. The modal content below is
                // fixed text.
                if (isOk) {
                    get().run {

                        // This modal is not dismissible, and its only button sends Logout. After a
                        // successful closure, the only way out is logging out.
                        updateState {
                            it.copy(
                                displayLoader = false,
                                modalViewState = PersonalInformationModalViewState(
                                    state = ModalContent.BasicModal(
                                        title = getText(R.string.title),
                                        contentText = AnnotatedString(getText(R.string.content)),
                                        upButton = ModalButton.PrimaryModalButton(
                                            text = getText(R.string.button_ok)
                                        ),
                                        isDismissible = false
                                    ),
                                    upButtonAction = PersonalInformationLogout.INSTANCE,
                                    downButtonAction = PersonalInformationNoOp
                                )
                            )
                        }
                    }
                } else {
                    // The failure modal keeps the default dismissibility. Its OK button sends
                    // Dismiss, which removes the modal and leaves the user signed in.
                    getError().run {

                        updateState {
                            it.copy(
                                displayLoader = false,
                                modalViewState = PersonalInformationModalViewState(
                                    state = ModalContent.BasicModal(
                                        title = getText(R.string.error_title),
                                        contentText = AnnotatedString(getText(R.string.error_content)),
                                        upButton = ModalButton.PrimaryModalButton(
                                            text = getText(R.string.button_ok)
                                        )
                                    ),
                                    upButtonAction = PersonalInformationDismiss.INSTANCE,
                                    downButtonAction = PersonalInformationNoOp
                                )
                            )
                        }
                    }

                }


            }
        }
    }

    private fun onBack() {
        // Closing the screen is left to whoever collects the Close effect.
        emitEffect(PersonalInformationViewEffect.Close)
    }

    private fun navigateToEditInformation() {
        // Before any successful load, an empty PersonalInformation() is sent instead of null.
        emitEffect(
            PersonalInformationViewEffect.NavigateToAddressModification(
                personalInformation = personalInformation ?: PersonalInformation()
            )
        )
    }

    private fun showCloseAccountConfirmation() {
        updateState {
            it.buildCloseAccountConfirmationState()
        }
    }

    /**
     * The up button sends ConfirmCloseAccount, which triggers the closure call. The tertiary down
     * button sends Dismiss, which just removes the modal.
     */
    private fun PersonalInformationViewState.buildCloseAccountConfirmationState(): PersonalInformationViewState =
        copy(
            displayLoader = false,
            modalViewState = PersonalInformationModalViewState(
                state = ModalContent.BasicModal(
                    title = getText(R.string.title),
                    contentText = AnnotatedString(getText(R.string.confirm_content)),
                    upButton = ModalButton.PrimaryModalButton(
                        text = getText(R.string.confirm_button)
                    ),
                    downButton = DownButtonVariant.Tertiary(
                        text = getText(R.string.cancel_button)
                    )
                ),
                upButtonAction = PersonalInformationConfirmCloseAccount,
                downButtonAction = PersonalInformationDismiss.INSTANCE
            )
        )

    private fun showErrorModal() {
        updateState { it.buildErrorState() }
    }

    /**
     * The up button retries the load with FetchData. The down button leaves the screen with Close.
     */
    private fun PersonalInformationViewState.buildErrorState(): PersonalInformationViewState =
        copy(
            displayLoader = false,
            displayData = false,
            modalViewState = PersonalInformationModalViewState(
                state = ModalContent.BasicModal(
                    title = getText(R.string.error_title),
                    contentText = AnnotatedString(getText(R.string.error_content)),
                    upButton = ModalButton.PrimaryModalButton(
                        text = getText(R.string.error_button)
                    ),
                    downButton = DownButtonVariant.Tertiary(
                        text = getText(R.string.button_ok)
                    )
                ),
                upButtonAction = PersonalInformationFetchData.INSTANCE,
                downButtonAction = PersonalInformationClose.INSTANCE
            )
        )

    companion object

    /**
     * A factory contract whose implementer supplies a ready PersonalInformationViewModel.
     */
    interface Contract {
        fun createViewModel(): PersonalInformationViewModel
    }
}
