/*
 * Runs a three-route flow (landing page, country info, job) inside a parent DigestViewModel, whose
 * expiring consent step is resolved once at construction and decides the close, skip and submit
 * behaviour. On create it seeds the two form delegates and the skip views. On each resume it
 * starts collectors that copy the delegates' states into the view state and build up a
 * DigestResult that gates the submit button. User actions arrive through onAction, and toolbar
 * button events arrive from the parent's action stream; those are resolved against the route last
 * reported through DestinationChanged. Skip and submit run coroutines that pass their result to
 * the parent and then reset the button states and the error modal.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestFetchUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiEvent
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoRightButton
import com.jaldavex.toolbar.ToolbarIcon
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import icons.IconResources
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.account.data.ConsentStep
import app.account.data.DigestError
import app.account.data.OnboardingRequirement
import strings.DepositThresholdStrings
import strings.toAnnotatedString
import betting2.Visibility
import betting2.map

/**
 * The initial state enables the landing page button and the country info continue button before
 * any delegate has emitted.
 */
class DepositThresholdDigestViewModel @AssistedInject constructor(
    @ApplicationContext
    private val appContext: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val countryInfoDelegate: DepositThresholdStore,
    private val jobDelegate: DepositThresholdViewModel,
    private val validateDigestPersonalDataUseCase: DigestFetchUseCase,
    private val digestDepositThresholdConverter: ThresholdPayloadBuilder,
    private val digestViewStateConverter: DigestUiStateMapper,
    private val countryInfoViewStateConverter: CountryInfoViewStateMapper,
    private val jobViewStateConverter: AutocompleteStateMapper,
    private val personalDataConverter: DigestResultMapper,
) : ScopedViewModel<DigestDepositThresholdViewState, ThresholdNavigation>(
    appContext,
    DigestDepositThresholdViewState(
        landingPageCtaViewState = DigestButtonViewState(
            enabled = true,
        ),
        countryInfoViewState = DigestDepositThresholdCountryInfoViewState(
            isContinueButtonEnabled = true,
        ),
    ),
) {
    /**
     * These routes must equal the strings sent with DestinationChanged. configureByRoute and
     * handleViewAction match on them, so any other route leaves the toolbar unchanged and makes
     * the left button do nothing.
     */
    companion object {

        private const val ROUTE_LANDING_PAGE = "digest/depositthreshold/landingpage"
        private const val ROUTE_COUNTY_INFO = "digest/depositthreshold/countryinfo"
        private const val ROUTE_JOB = "digest/depositthreshold/job"
    }

    /**
     * Only the parent DigestViewModel is passed at creation; every other constructor dependency is
     * injected.
     */
    @AssistedFactory
    interface DepositThresholdFactory {

        fun create(
            digestViewModel: DigestViewModel,
        ): DepositThresholdDigestViewModel
    }

    /**
     * Asks the parent for a step of type ExpiringStep, passing a PersonalDataStep with an empty
     * id, zero remaining days, no lists and isSkippable false as the second argument.
     */
    private val entryPoint: ConsentStep.ExpiringStep = digestViewModel.requireDigestOfType(
        ConsentStep.ExpiringStep::class,
        ConsentStep.ExpiringStep.PersonalDataStep(
            id = "",
            isSkippable = false,
            remainingDays = 0,
            countryInfo = emptyList(),
            sectors = emptyList(),
        ),
    )

    /**
     * Both form collectors write into this value. Each one copies it and replaces only its own
     * fields, so the fields the other form set are kept.
     */
    private var personalDataState: DigestResult = DigestResult()

    /**
     * Stays null until the first DestinationChanged. While it is null, handleViewAction ignores
     * the left toolbar button.
     */
    private var currentRoute: String? = null

    fun getEntryPoint(): ConsentStep.ExpiringStep = entryPoint

    /**
     * Chooses the requirement sent with a skip request. The when covers the two ExpiringStep
     * subtypes with no else branch.
     */
    private fun depositThresholdType() = when (entryPoint) {
        is ConsentStep.ExpiringStep.ExpiringIdentityDocument -> OnboardingRequirement.DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT
        is ConsentStep.ExpiringStep.PersonalDataStep -> OnboardingRequirement.DEPOSIT_THRESHOLD_PERSONAL_DATA
    }

    /**
     * Routes each action. Close dismisses the parent for an identity document step, and emits
     * NavigateToCountryInfoAction for a personal data step. Quit skips only when the step is
     * skippable and otherwise closes the parent. Continue submits. Other ContinueAction subtypes
     * go to jobDelegate and other AutocompleteAction subtypes go to countryInfoDelegate, while
     * AutocompleteAction.Continue navigates on to the job screen.
     */
    fun onAction(action: CountryInfoAction) {
        when (action) {
            is CloseAction -> {
                when (entryPoint) {
                    is ConsentStep.ExpiringStep.ExpiringIdentityDocument -> digestViewModel.emitDismiss()
                    is ConsentStep.ExpiringStep.PersonalDataStep -> emitEffect(NavigateToCountryInfoAction.INSTANCE)
                }
            }

            is BackAction -> {
                // clearLoading only hides the close confirmation modal; no loading flag changes.
                clearLoading()
            }

            is QuitAction -> {
                clearLoading()
                if (entryPoint.isSkippable) {
                    skipDigest()
                } else {
                    digestViewModel.close()
                }
            }

            is CountryInfoAction.DestinationChanged -> setRoute(action.route)
            is SkipAction -> skipDigest()

            is CountryInfoAction.ContinueAction -> when (action) {
                is CountryInfoAction.ContinueAction.Continue -> submitDigest()
                else -> jobDelegate.handleAction(action)
            }

            is CountryInfoAction.AutocompleteAction -> when (action) {
                is CountryInfoAction.AutocompleteAction.Continue -> emitEffect(CountryInfoToJob)
                else -> countryInfoDelegate.dispatch(action)
            }

            is ConfirmCloseAction -> updateState(::clearDigestErrorModal)
        }
    }

    /**
     * The delegates receive country and sector lists only for a PersonalDataStep. skipViewState is
     * built only for a skippable step, and skipInfoViewState is applied last in every case.
     */
    override fun onCreateHook() {
        super.onCreateHook()
        if (entryPoint is ConsentStep.ExpiringStep.PersonalDataStep) {
            countryInfoDelegate.setSourceItems(entryPoint.countryInfo)
            jobDelegate.setSectors(entryPoint.sectors)
        }
        if (entryPoint.isSkippable) {
            updateState { it.copy(skipViewState = digestViewStateConverter.buildDigestModal(entryPoint)) }
        }
        updateState(::applyEntryPointState)
    }

    /**
     * Each resume launches all three collectors again, each registered with trackPauseJob.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        observeFormState()
        observeJobState()
        observeDigestState()
    }

    /**
     * Stores the route so later toolbar button events can be resolved, and restyles the parent
     * toolbar for that route.
     */
    private fun setRoute(route: String?) {
        currentRoute = route
        digestViewModel.configureToolbar { configuration -> configuration.configureByRoute(route) }
    }

    /**
     * Every country info emission updates both the view state and personalDataState, which can
     * re-evaluate whether submit is enabled.
     */
    private fun observeFormState() {
        viewModelScope.launch {
            countryInfoDelegate.launchCollectors { countryInfoState ->
                updateState {
                    it.copy(countryInfoViewState = countryInfoViewStateConverter.toViewState(countryInfoState))
                }
                updateFormFields(countryInfoState)
            }
        }.trackPauseJob()
    }

    /**
     * For example, the landing page gets a close icon on the left and a close icon on the right.
     * The country info and job routes get back on the left and help on the right, and a null or
     * unknown route keeps the configuration as it is.
     */
    private fun LogoHeaderConfiguration.configureByRoute(route: String?): LogoHeaderConfiguration =
        when (route) {
            ROUTE_LANDING_PAGE -> copy(
                leftButton = ToolbarIcon.SizedIcon.Close(),
                rightButton = LogoRightButton.SizedIcon(IconResources.close),
            )

            ROUTE_COUNTY_INFO,
            ROUTE_JOB,
            -> copy(
                leftButton = ToolbarIcon.SizedIcon.Back(),
                rightButton = LogoRightButton.SizedIcon(IconResources.help),
            )

            else -> this
        }

    /**
     * Replaces the whole submitViewState, so the enabled flag follows isPersonalDataValid after
     * each form change.
     */
    private fun applyPersonalDataState(state: DigestResult) {
        personalDataState = state
        updateState {
            it.copy(
                jobViewState = it.jobViewState.copy(
                    submitViewState = DigestButtonViewState(
                        enabled = isPersonalDataValid(state),
                    ),
                ),
            )
        }
    }

    /**
     * Builds a reducer from the result. It re-enables submit and stops its loading. The skip
     * button is re-enabled only if skipViewState held a value, because map keeps an absent value
     * absent. The error modal comes from mapResultToModal.
     */
    private fun applyDigestViewState(result: Result<Unit, DigestError>): (DigestDepositThresholdViewState) -> DigestDepositThresholdViewState = { state ->
        state.copy(
            jobViewState = state.jobViewState.copy(
                submitViewState = DigestButtonViewState(
                    enabled = true,
                    loading = false,
                ),
            ),
            skipViewState = state.skipViewState.map {
                DigestButtonViewState(
                    enabled = true,
                    loading = false,
                )
            },
            errorModalViewState = Visibility.visibilityOf(
                digestViewStateConverter.mapResultToModal(result),
            ),
        )
    }

    private fun clearDigestErrorModal(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        errorModalViewState = Visibility.Gone,
    )

    /**
     * Fills the close confirmation modal with the title, the description, a primary button and a
     * ghost button, all read from DepositThresholdStrings through the application context.
     */
    private fun buildSkipModalState(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        closeConfirmationModalViewState = Visibility.visibilityOf(
            ModalContent.BasicModal(
                title = appContext.getString(DepositThresholdStrings.closeModalTitle),
                contentText = appContext.getString(DepositThresholdStrings.closeModalDescription).toAnnotatedString(),
                upButton = ModalButton.PrimaryModalButton(
                    text = appContext.getString(DepositThresholdStrings.closeModalPrimaryButton),
                ),
                downButton = DownButtonVariant.Ghost(
                    text = appContext.getString(DepositThresholdStrings.closeModalGhostButton),
                ),
            ),
        ),
    )

    private fun showSkipModal() {
        updateState(::buildSkipModalState)
    }

    private fun clearSubmitState(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        closeConfirmationModalViewState = Visibility.Gone,
    )

    /**
     * Applied before a skip request. It disables the landing page button and replaces
     * skipViewState with a disabled, loading button, whatever value it held before.
     */
    private fun showLoading(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        landingPageCtaViewState = DigestButtonViewState(
            enabled = false,
        ),
        skipViewState = Visibility.visibilityOf(
            DigestButtonViewState(
                enabled = false,
                loading = true,
            ),
        ),
    )

    /**
     * Unlike the collectors, this job is registered with trackDestroyJob. After the parent handles
     * the result, the landing button is re-enabled, skipViewState is rebuilt from the entry point
     * and the error modal is taken from the result.
     */
    private fun skipDigest() {
        updateState(::showLoading)

        viewModelScope.launch {
                val result = skipDigestUseCase.submitDigest(
                    entryPoint.id,
                    depositThresholdType(),
                )
                digestViewModel.handleResult(result)

                updateState {
                    it.copy(
                        landingPageCtaViewState = DigestButtonViewState(
                            enabled = true,
                        ),
                        skipViewState = digestViewStateConverter.buildDigestModal(entryPoint),
                        errorModalViewState = Visibility.visibilityOf(
                            digestViewStateConverter.mapResultToModal(result),
                        ),
                    )
                }
        }.trackDestroyJob()
    }

    /**
     * Despite its name, this is applied when a submit starts. It puts the submit button into a
     * disabled loading state and disables a skip button only if one is present.
     */
    private fun hideLoading(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        jobViewState = state.jobViewState.copy(
            submitViewState = DigestButtonViewState(
                enabled = false,
                loading = true,
            ),
        ),
        skipViewState = state.skipViewState.map {
            DigestButtonViewState(
                enabled = false,
                loading = false,
            )
        },
    )

    private fun clearLoading() {
        updateState(::clearSubmitState)
    }

    /**
     * If personalDataConverter.map returns null, no request is made. The result becomes an Err
     * holding DigestSubmitError, which still reaches the parent and the error modal.
     */
    private fun submitDigest() {
        updateState(::hideLoading)

        viewModelScope.launch {
                val result = personalDataConverter.map(
                    entryPoint.id,
                    personalDataState,
                )?.let { personalData ->
                    validateDigestPersonalDataUseCase.execute(personalData)
                } ?: Err(DigestError.DigestSubmitError(IllegalStateException("Data to submit should not be null")))

                digestViewModel.handleResult(result)
                updateState(applyDigestViewState(result))
        }.trackDestroyJob()
    }

    private fun observeJobState() {
        viewModelScope.launch {
            jobDelegate.collectState { jobState ->
                updateState {
                    it.copy(jobViewState = jobViewStateConverter.map(jobState))
                }
                updateJobFields(jobState)
            }
        }.trackPauseJob()
    }

    /**
     * The selected key is parsed as an integer. For example, "12" gives 12, while a key that is
     * not a number, or no selection, gives null, which keeps submit disabled.
     */
    private fun updateJobFields(jobState: DigestDepositThresholdJobInputState) {
        val jobId = jobState.jobFieldConfig?.selectedItem?.key?.toIntOrNull()
        applyPersonalDataState(
            personalDataState.copy(
                jobId = jobId,
                companyName = jobState.companyViewState.textFieldValue.text,
            ),
        )
    }

    /**
     * Optional nationality fields with no selection are dropped by mapNotNull. For example, three
     * optional fields with one selected give a list of one.
     */
    private fun updateFormFields(countryInfoState: DigestDepositThresholdCountryInfoInputState) {
        applyPersonalDataState(
            personalDataState.copy(
                birthplace = countryInfoState.birthplaceFieldConfig.selectedItem?.text,
                nationality = countryInfoState.nationalityFieldConfig.selectedItem?.text,
                optionalNationalities = countryInfoState.optionalNationalityFieldConfigs.mapNotNull { it.selectedItem?.text },
            ),
        )
    }

    /**
     * For example, a job id of 5 with a birthplace and a nationality, but an empty company name
     * and no optional nationalities, is invalid. Adding either a company name or one optional
     * nationality makes it valid.
     */
    private fun isPersonalDataValid(p: DigestResult): Boolean =
        p.jobId != null &&
            !p.birthplace.isNullOrEmpty() &&
            !p.nationality.isNullOrEmpty() &&
            (!p.companyName.isNullOrEmpty() || p.optionalNationalities.isNotEmpty())

    /**
     * Only DigestButtonEvent items from the parent's action stream are handled here; other event
     * types are filtered out.
     */
    private fun observeDigestState() {
        viewModelScope.launch {
            digestViewModel.actions.filterIsInstance<DigestUiEvent.DigestButtonEvent>().collectLatest { action ->
                handleViewAction(action)
            }
        }.trackPauseJob()
    }

    /**
     * Built from the entry point's remainingDays and isSkippable.
     */
    private fun applyEntryPointState(state: DigestDepositThresholdViewState): DigestDepositThresholdViewState = state.copy(
        skipInfoViewState = digestDepositThresholdConverter.build(entryPoint.remainingDays, entryPoint.isSkippable),
    )

    /**
     * The right button always opens the close confirmation modal. The left button opens that modal
     * on the landing page and pops the back stack on the country info and job routes.
     */
    private fun handleViewAction(action: DigestUiEvent.DigestButtonEvent) {
        when (action) {
            is DigestUiEvent.DigestButtonEvent.LeftButton -> when (currentRoute) {
                ROUTE_LANDING_PAGE -> showSkipModal()
                ROUTE_COUNTY_INFO, ROUTE_JOB -> emitEffect(ThresholdNavigation.PopBackStackAction.INSTANCE)
                else -> Unit
            }
            is DigestUiEvent.DigestButtonEvent.RightButton -> showSkipModal()
            else -> Unit
        }
    }
}
