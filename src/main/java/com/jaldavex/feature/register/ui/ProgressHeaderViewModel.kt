package com.jaldavex.feature.register.ui

import app.dialog.PostLoginDestination
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.meldalio.domain.usecase.FetchFeatureFlipsUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.feature.register.domain.usecase.CheckPromocodeUseCase
import com.jaldavex.feature.register.domain.usecase.CheckReferralCodeUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterStateUseCase
import com.jaldavex.feature.register.domain.usecase.RegistrationStateUseCase
import com.jaldavex.feature.register.domain.usecase.RequestMailCodeVerificationUseCase
import com.jaldavex.feature.register.domain.usecase.UploadDocumentUseCase
import com.jaldavex.feature.register.domain.usecase.WaitForMeldaLioFetchedUseCase
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.secure.RedactedString
import ds.RegisterRegulationBehavior
import app.account.BornKnownState
import app.account.Channel
import app.account.DocumentType
import app.account.GameType
import app.account.Gender
import app.account.ImageRequest
import app.account.RegisterSteps
import app.account.VerificationScope
import app.network2.RegisterRepository
import id.MeldaLioRelays
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.regulation4.ReferralCampaignRegulationBehavior
import jr.Referral
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.registration.EasyPeasyHelper
import geo.model.Town
import app.buttons.ButtonAction
import app.buttons.ProgressHeaderViewState
import app.extensions.capitalizeFirstLetter
import app.transientmessage.TransientAppMessage

abstract class ProgressHeaderViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val meldaLioManager: MeldaLioRelays,
    private val registerManager: RegisterPresenter,
    environment: AppEnvironment,
    private val regulation: AppRegulation,
    private val registerRegulationBehavior: RegisterRegulationBehavior,
    private val referralRegulationBehavior: ReferralCampaignRegulationBehavior,
    private val registerRepository: RegisterRepository,
    private val iovationObservable: Single<String>,
    private val easyPeasyHelper: EasyPeasyHelper,
    private val uploadDocumentsUseCase: UploadDocumentUseCase,
    private val requestMailCodeVerificationUseCase: RequestMailCodeVerificationUseCase,
    private val postLoginDestinationManager: DestinationRelay,
    private val waitForMeldaLioFetchedUseCase: WaitForMeldaLioFetchedUseCase,
    private val fetchFeatureFlipsUseCase: FetchFeatureFlipsUseCase,
    observeReferralGodfatherUseCase: RegistrationStateUseCase,
    observePromocodeUseCase: RegisterStateUseCase,
    checkReferralCodeUseCase: CheckReferralCodeUseCase,
    checkPromocodeUseCase: CheckPromocodeUseCase,
) : LifecycleBoundViewModel<ProgressHeaderViewState, RegisterViewEffect>(
    appContext,
    ProgressHeaderViewState(),
    savedStateHandle
) {
    /**
     * The step shown when the screen last paused; onResume compares it with currentStep to decide
     * whether progress needs recomputing.
     */
    private var previousStep = 0
    /**
     * One-based index into getPagesPerSteps(). It keeps its last value while the user is on a page
     * that belongs to no step.
     */
    private var currentStep = 0
    private var selectedPosition: Int? = null
    /**
     * A page restored from a saved BornKnownState that the UI has not reached yet. It is cleared
     * once updateSelectedPage lands on it.
     */
    var pendingPosition: Int? = null
    var isProcessing = false
    private var pendingJob: Job? = null

    protected var registerRequest: RegisterSteps = RegisterSteps()

    private val disposables = CompositeDisposable()
    private val pagesWithoutHeader = listOf(
        R.id.register_welcome_page,
        R.id.register_documents_page,
        R.id.register_validation_page,
    )
    private val pagesWithoutBackNavigation = listOf(R.id.register_success_page)

    val isNotProduction = environment != AppEnvironment.PROD

    /**
     * A Completable can be subscribed more than once, so every chain below waits for the same
     * feature flip fetch before reading flags.
     */
    private val featureFlipsFetched: Completable = waitForMeldaLioFetchedUseCase()

    init {
        updateState {
            it.copy(
                leftButtonText = R.string.register_header_left_button,
                rightButtonText = R.string.register_header_right_button,
            )
        }

        // Only the first double KYC value is used to restore the saved page.
        featureFlipsFetched
            .andThen(meldaLioManager.doubleKycMeldaLio().observeIsEnabled())
            .firstElement()
            .subscribe { isEnabled ->
                viewModelScope.launch {
                    getPositionFromBornKnownState(isEnabled!!)?.let { position ->
                        if (selectedPosition != position) {
                            // A restore target is kept only when the user is not already on that
                            // page.
                            pendingPosition = position
                        }
                    }
                }
            }
            .also { addDisposable(it) }

        // Only the first godfather value is checked, and only when referral input is available.
        // Valid and Empty both clear the stored referral error.
        featureFlipsFetched
            .andThen(observeReferralGodfatherUseCase())
            .take(1)
            .filter { isReferralInput() }
            .flatMapSingle { referralGodfather -> checkReferralCodeUseCase(referralGodfather) }
            .subscribe { referral ->
                updateReferralError(
                    when (referral) {
                        is Referral.Valid, is Referral.Empty -> null
                        is Referral.Unavailable, is Referral.Invalid -> referral
                    }
                )
            }.also { addDisposable(it) }

        // The promocode is stored only if the check returns ok. Otherwise the stored value is set
        // to null.
        observePromocodeUseCase()
            .take(1)
            .filter { isReferralCampaign() }
            .flatMapSingle { promocode ->
                checkPromocodeUseCase(promocode).map { result -> result to promocode }
            }
            .subscribe { (result, promocode) ->
                updatePromotionalState(if (result.isOk) promocode else null)
            }.also { addDisposable(it) }
    }

    override fun onPause() {
        super.onPause()
        // This snapshot is taken before the state is saved, so onResume can tell whether the step
        // moved while the screen was away.
        previousStep = currentStep
        disposables.dispose()
        // Saved on every pause so an unfinished registration can be restored later.
        setBornKnownStateInRepository()
    }

    override fun onResume() {
        super.onResume()
        // For example, with 4 step groups and currentStep 3, progress becomes 3 / 4 = 0.75.
        if (previousStep != currentStep) {
            updateState { it.copy(progress = currentStep.toFloat() / getProgressBarTotal()) }
        }
    }

    override fun onStart() {
        super.onStart()
        // This subscription is rebuilt on each start and disposed at stop. It is in place before
        // the fetch below is requested, so a flag value produced by this fetch reaches
        // onDoubleKycFlipChanged.
        waitForMeldaLioFetchedUseCase()
            .andThen(meldaLioManager.doubleKycMeldaLio().observeIsEnabled())
            .subscribe { isEnabled -> onDoubleKycFlipChanged(isEnabled!!) }
            .also { addDisposableUntilStop(it) }
        fetchFeatureFlipsUseCase()
    }

    /**
     * The saved request is restored even when its step is dropped.
     */
    private suspend fun getPositionFromBornKnownState(isEnabled: Boolean) = registerRepository.getBornKnownState()
        ?.let { knownState ->
            registerRequest = knownState.registerRequest
            // A saved step taken under a different double KYC setting is discarded, so no page is
            // restored.
            if (hasDoubleKycChanged(isEnabled))
                null
            else knownState.step?.let { getPositionFromState(it) }
        }

    private fun setBornKnownStateInRepository() {
        // Nothing is saved once registration has succeeded.
        if (!registerManager.isRegistered()) {
            // Any save still running is cancelled before a new one starts with the current request
            // and page.
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                registerRepository.setBornKnownState(
                    BornKnownState(registerRequest, selectedPosition?.let { getStateFromPosition(it) })
                )
            }
        }
    }

    fun clearBornKnownState() {
        viewModelScope.launch { registerRepository.clearBornKnownState() }
    }

    protected abstract fun getStateFromPosition(position: Int?): String?

    protected abstract fun getPositionFromState(step: String): Int?

    // The stored choice only counts as changed when one was already made
    private fun hasDoubleKycChanged(isEnabled: Boolean) =
        registerRequest.isDoubleKycEnabled != null && isEnabled != registerRequest.isDoubleKycEnabled

    /**
     * Both branches record the flag. A Restart is sent only when an earlier, different value had
     * been stored; a first value (null before) never restarts.
     */
    private fun onDoubleKycFlipChanged(isEnabled: Boolean) {
        if (hasDoubleKycChanged(isEnabled)) {
            registerRequest = registerRequest.copy(isDoubleKycEnabled = isEnabled)
            sendEvent(RegisterViewEffect.Restart)
        } else
            registerRequest = registerRequest.copy(isDoubleKycEnabled = isEnabled)
    }

    fun requestRegisterMailCodeVerification() {
        requestMailCodeVerificationUseCase()
            .subscribe()
            .also { addDisposable(it) }
    }

    /**
     * The blackbox string from iovationObservable is sent with the request. The casino channel
     * takes priority over a poker game type; any other result sets no post-login destination.
     */
    fun processBlackboxThenDoNextPostRegistrationJobs(): Completable =
        iovationObservable.flatMapCompletable { blackbox ->
            registerManager.register(registerRequest, blackbox)
                .doOnSuccess { result ->
                    if (getChannel() == Channel.CASINO) {
                        postLoginDestinationManager.setDestination(PostLoginDestination.CASINO_LOBBY)
                    } else if (result.gameType == GameType.POKER) {
                        postLoginDestinationManager.setDestination(PostLoginDestination.POKER_LOBBY)
                    }
                }
                .ignoreElement()
        }

    /**
     * The request built by EasyPeasy replaces every field except these two.
     */
    fun processEasyPeasyThenDoNextPostRegistrationJobs(): Completable {
        return easyPeasyHelper.getRegisterRequest(regulation)
            .doOnSuccess { easyPeasyRequest ->
                // Keep the referral error and promocode already resolved on this screen
                registerRequest = easyPeasyRequest.copy(
                    referralError = registerRequest.referralError,
                    promocode = registerRequest.promocode,
                )
            }
            .ignoreElement()
    }

    /**
     * Both the regulation behaviour and the referral feature flip must allow referral input.
     */
    fun isReferralInput(): Boolean {
        return referralRegulationBehavior.isReferralInputAvailable() && meldaLioManager.referralMeldaLio().isEnabled()
    }

    fun isReferralCampaign(): Boolean {
        return registerRegulationBehavior.isReferralCampaignAvailable()
    }

    open fun canNavigateBack(pageId: Int?): Boolean {
        // A null pageId is not in the list, so back navigation is allowed for it.
        return pageId !in pagesWithoutBackNavigation
    }

    fun uploadRegisterDocuments(
        documentType: DocumentType,
        documentSubType: VerificationScope,
        files: List<ImageRequest>,
        krakenUserId: String?,
        trackingScreenName: String
    ) {
        uploadDocumentsUseCase(
            documentType,
            documentSubType,
            files,
            krakenUserId,
            trackingScreenName
        )
            .subscribe()
            .also { addDisposable(it) }
    }

    fun updateSelectedPage(currentPage: Int) {
        selectedPosition = currentPage
        // If a page appears in several step groups, the first group wins. A page listed in none
        // gives -1.
        val steps = getPagesPerSteps().mapIndexedNotNull { index, ints -> if (ints.contains(currentPage)) index else null }
        // For example, with groups [[a, b], [c], [d]], page c gives stepIndex 1, currentStep 2 and
        // progress 2 / 3.
        val stepIndex = steps.firstOrNull() ?: -1
        if (stepIndex > -1)
            currentStep = stepIndex + 1

        // The pending restore is done once the page it pointed to is shown.
        pendingPosition?.let {
            if (it == selectedPosition)
                pendingPosition = null
        }
        updateState {
            // Pages outside every step show no header buttons except close, and only if they are
            // listed. The first step shows the left and right buttons. Later steps show close and
            // back.
            when (stepIndex) {
                -1 -> it.copy(
                    displayLeftButton = false,
                    displayRightButton = false,
                    displayCloseButton = getPagesWithCloseButton().contains(currentPage),
                    displayBackButton = false,
                    displayProgressBar = false,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )

                0 -> it.copy(
                    displayLeftButton = true,
                    displayRightButton = true,
                    displayCloseButton = false,
                    displayBackButton = false,
                    displayProgressBar = true,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )

                else -> it.copy(
                    displayLeftButton = false,
                    displayRightButton = false,
                    displayCloseButton = true,
                    displayBackButton = true,
                    displayProgressBar = true,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )
            }
        }
    }

    /**
     * The progress denominator is the number of step groups, not the number of pages.
     */
    private fun getProgressBarTotal(): Int = getPagesPerSteps().size

    fun postEvent(action: ButtonAction) {
        val event: RegisterViewEffect = when (action) {
            ButtonAction.BackButtonClicked -> RegisterViewEffect.Dismissed

            ButtonAction.LeftButtonClicked -> RegisterViewEffect.Loading

            ButtonAction.RightButtonClicked,
            ButtonAction.CloseButtonClicked -> {
                // From the second step on, quitting asks for confirmation. The dialog's confirm
                // action sends Completed.
                if (currentStep > 1)
                    RegisterViewEffect.Dialog(
                        TransientAppMessage(
                            AppMessageData(
                                title = getString(R.string.register_quit_dialog_title),
                                message = getString(R.string.register_quit_dialog_message),
                                positiveBtnText = getString(R.string.register_quit_dialog_confirm),
                                negativeBtnText = getString(R.string.register_quit_dialog_cancel),
                            ),
                            { sendEvent(RegisterViewEffect.Completed) }
                        )
                    )
                else
                    RegisterViewEffect.Completed
            }
        }
        sendEvent(event)
    }

    protected abstract fun getPagesPerSteps(): List<List<Int>>

    protected abstract fun getPagesWithCloseButton(): List<Int>

    fun getEmail() =
        registerRequest.email.value

    fun getRegulationOption() =
        registerRequest.regulationOption

    fun getCivility() = registerRequest.civility

    fun getDateOfBirth() = registerRequest.dateOfBirth

    fun getCurrency() = registerRequest.currency

    fun getPassword() =
        registerRequest.password.value

    fun getLastName() = registerRequest.lastName

    fun getFirstNames() =
        registerRequest.firstNames

    fun getNewsletter() = registerRequest.newsletter

    fun getUsername() = registerRequest.username

    fun getCityOfBirth() = registerRequest.cityOfBirth

    fun getChannel() = registerRequest.channel

    fun getReferralError(): Referral? = registerRequest.referralError

    fun getPromotionalCode(): String? = registerRequest.promocode

    fun getGenderEnum(): Gender? {
        return registerRequest.gender
    }

    /**
     * Nulls are dropped and each name is capitalized before the names are joined into firstNames.
     * For example, ["jean", null, "paul"] gives "Jean Paul".
     */
    var firstNamesList: List<String?>
        get() = registerRequest.firstNamesList
        set(value) {
            registerRequest = registerRequest.copy(firstNamesList = value)
            updateFirstNamesState(value.filterNotNull().joinToString(" ") { it.capitalizeFirstLetter() })
        }

    fun updateFirstNamesState(firstNames: String?) {
        registerRequest = registerRequest.copy(firstNames = firstNames)
    }

    fun updateGenderState(gender: Gender?) {
        registerRequest = registerRequest.copy(gender = gender)
    }

    fun updateCurrencyState(s: String?) {
        registerRequest = registerRequest.copy(currency = s)
    }

    fun updateDateOfBirthState(s: String?) {
        registerRequest = registerRequest.copy(dateOfBirth = s)
    }

    fun updateNationality(nationalityCode: String?) {
        registerRequest = registerRequest.copy(nationality = nationalityCode)
    }

    fun updateEmailState(s: String?) {
        // The email is stored wrapped in RedactedString; getEmail reads it back through .value.
        registerRequest = registerRequest.copy(email = RedactedString(s))
    }

    fun updatePasswordState(s: String?) {
        registerRequest = registerRequest.copy(password = RedactedString(s))
    }

    fun updateLastnameState(s: String?) {
        registerRequest = registerRequest.copy(lastName = s)
    }

    fun updateUsernameState(s: String?) {
        registerRequest = registerRequest.copy(username = s)
    }

    fun updateCivilityState(s: String?) {
        registerRequest = registerRequest.copy(civility = s)
    }

    fun updateCityOfBirth(town: Town?) {
        registerRequest = registerRequest.copy(cityOfBirth = town)
    }

    fun updateRegOptionState(flag: Boolean?) {
        registerRequest = registerRequest.copy(regulationOption = flag)
    }

    fun updateNewsletterState(flag: Boolean?) {
        registerRequest = registerRequest.copy(newsletter = flag)
    }

    fun updateReferralError(referral: Referral?) {
        registerRequest = registerRequest.copy(referralError = referral)
    }

    fun updatePromotionalState(promocode: String?) {
        registerRequest = registerRequest.copy(promocode = promocode)
    }
}
