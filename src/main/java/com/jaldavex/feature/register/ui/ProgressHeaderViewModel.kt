/*
 * Base view model for a multi-page registration flow. It holds the RegisterSteps answers that the
 * pages fill in, drives the progress header's buttons and progress fraction from the page on
 * screen, and submits the registration. Subclasses supply the pages of each step and translate
 * between page ids and saved step names. After the feature flags are fetched, it restores any
 * saved draft and sets pendingPosition so the screen can jump back to the saved page; each pause
 * saves the draft and the current page. If the document-upload flip no longer matches the stored
 * choice, the saved page is dropped or a Restart effect is emitted.
 */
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
import com.jaldavex.feature.register.domain.usecase.PromocodeUseCase
import com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterStateUseCase
import com.jaldavex.feature.register.domain.usecase.RegistrationStateUseCase
import com.jaldavex.feature.register.domain.usecase.CompleteRegistrationUseCase
import com.jaldavex.feature.register.domain.usecase.UploadDocumentUseCase
import com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCase
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.secure.RedactedString
import regulation.RegisterRegulationBehavior
import app.account.StepsData
import app.account.Channel
import app.account.DocumentSubtype
import app.account.DocumentUploadFile
import app.account.GameType
import app.account.Gender
import app.account.RegisterSteps
import app.account.VerificationScope
import app.network2.AuthRepository
import id.MeldaLioRelays
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.regulation4.AppRegulationConfig
import app.referral.Referral
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.registration.RegisterRequestFactory
import geo.model.Country
import geo.model.Currency
import geo.model.Town
import app.buttons.ButtonAction
import app.buttons.ProgressHeaderViewState
import app.extensions.capitalizeFirst
import app.transientmessage.TransientAppMessage

/**
 * iovationObservable supplies the blackbox string that is sent with the registration in
 * processBlackboxThenDoNextPostRegistrationJobs.
 */
abstract class ProgressHeaderViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val meldaLioManager: MeldaLioRelays,
    private val registerManager: RegisterPresenter,
    environment: AppEnvironment,
    private val regulation: AppRegulation,
    private val registerRegulationBehavior: RegisterRegulationBehavior,
    private val referralRegulationBehavior: AppRegulationConfig,
    private val registerRepository: AuthRepository,
    private val iovationObservable: Single<String>,
    private val easyPeasyHelper: RegisterRequestFactory,
    private val uploadDocumentsUseCase: UploadDocumentUseCase,
    private val requestMailCodeVerificationUseCase: CompleteRegistrationUseCase,
    private val postLoginDestinationManager: DestinationRelay,
    private val waitForMeldaLioFetchedUseCase: FeatureFlagsUseCase,
    private val fetchFeatureFlipsUseCase: FetchFeatureFlipsUseCase,
    observeReferralGodfatherUseCase: RegistrationStateUseCase,
    observePromocodeUseCase: RegisterStateUseCase,
    checkReferralCodeUseCase: ReferralCodeUseCase,
    checkPromocodeUseCase: PromocodeUseCase,
) : LifecycleBoundViewModel<ProgressHeaderViewState, ProgressHeaderViewEffect>(
    appContext,
    ProgressHeaderViewState(),
    savedStateHandle
) {
    /**
     * previousStep is a snapshot of currentStep taken at pause, so resume recomputes progress only
     * when the step moved in between.
     */
    private var previousStep = 0
    /**
     * currentStep is the 1-based index of the step holding the page on screen; it is 0 before any
     * step page is shown and keeps its value on pages that belong to no step.
     */
    private var currentStep = 0
    /** The page (destination id) on screen; a step view model compares it with its own. */
    var selectedPosition: Int? = null
        private set
    /**
     * pendingPosition is a page restored from the saved draft that is not yet on screen;
     * updateSelectedPage clears it once that page is selected.
     */
    var pendingPosition: Int? = null
    /**
     * isProcessing is written by setCtaLoading and read by callers of this class.
     */
    var isProcessing = false
    /**
     * pendingJob is the latest draft save; a later pause cancels an unfinished save before
     * starting a new one, so only the newest draft is written.
     */
    private var pendingJob: Job? = null

    /** The godfather code check's failure (Unavailable or Invalid), null when the code passed or was empty. */
    private var referralError: Referral? = null

    protected var registerRequest: RegisterSteps = RegisterSteps()

    private val disposables = CompositeDisposable()
    private val pagesWithoutHeader = listOf(
        R.id.register_welcome_page,
        R.id.register_documents_page,
        R.id.register_validation_page,
    )
    /**
     * canNavigateBack reads this list; subclasses may override that check.
     */
    private val pagesWithoutBackNavigation = listOf(R.id.register_success_page)

    /**
     * isNotProduction is true for every environment other than PROD.
     */
    val isNotProduction = environment != AppEnvironment.PROD

    /**
     * featureFlipsFetched is one Completable shared by both init chains, so the draft restore and
     * the godfather check both start only after the flags are loaded.
     */
    private val featureFlipsFetched: Completable = waitForMeldaLioFetchedUseCase.loadFeatureFlagsSafely()

    init {
        updateState {
            it.copy(
                leftButtonLabelResId = R.string.register_header_left_button,
                rightButtonLabelResId = R.string.register_header_right_button,
            )
        }

        // firstElement takes only the flip's first value. The position is computed inside a
        // coroutine because getPositionFromBornKnownState suspends. pendingPosition is set only
        // when the restored page differs from the page already selected.
        featureFlipsFetched
            .andThen(meldaLioManager.registerDocUploadFlip.enableRelay)
            .firstElement()
            .subscribe { isEnabled ->
                viewModelScope.launch {
                    getPositionFromBornKnownState(isEnabled!!)?.let { position ->
                        if (selectedPosition != position) {
                            pendingPosition = position
                        }
                    }
                }
            }
            .also { it.addDisposable() }

        // Only the first godfather value is checked, and only when referral input is available.
        // A usable code (Enabled, Disabled) or none (Empty) clears the stored referral error.
        featureFlipsFetched
            .andThen(observeReferralGodfatherUseCase.observeRegistration())
            .take(1)
            .filter { isReferralInput() }
            .flatMapSingle { referralGodfather -> checkReferralCodeUseCase.validateReferralCode(referralGodfather) }
            .subscribe { referral ->
                updateReferralError(
                    when (referral) {
                        is Referral.Enabled, is Referral.Disabled, Referral.Empty -> null
                        Referral.Unavailable, Referral.Invalid -> referral
                    }
                )
            }.also { it.addDisposable() }

        // This chain does not wait for the feature flags. Only the first promocode is checked, and
        // only when a referral campaign is available. A result that is not ok stores null, which
        // clears any promocode already in the request.
        observePromocodeUseCase.observe()
            .take(1)
            .filter { isReferralCampaign() }
            .flatMapSingle { promocode ->
                checkPromocodeUseCase.execute(promocode).map { result -> result to promocode }
            }
            .subscribe { (result, promocode) ->
                updatePromotionalState(if (result.isOk) promocode else null)
            }.also { it.addDisposable() }
    }

    /**
     * currentStep is snapshotted first, then the draft is saved together with the page selected at
     * that moment.
     */
    override fun onPauseHook() {
        previousStep = currentStep
        disposables.dispose()
        setBornKnownStateInRepository()
    }

    override fun onResumeHook() {
        // As an example, with 4 steps and currentStep moved to 2, progress becomes 2 / 4 = 0.5.
        if (previousStep != currentStep) {
            updateState { it.copy(progress = currentStep.toFloat() / getProgressBarTotal()) }
        }
    }

    /**
     * Runs on every start. The flip is re-observed with a stop-bound disposable, each value goes
     * to onDoubleKycFlipChanged, and a fresh flip fetch is requested.
     */
    override fun onStartHook() {
        waitForMeldaLioFetchedUseCase.loadFeatureFlagsSafely()
            .andThen(meldaLioManager.registerDocUploadFlip.enableRelay)
            .subscribe { isEnabled -> onDoubleKycFlipChanged(isEnabled!!) }
            .also { it.addStopDisposable() }
        fetchFeatureFlipsUseCase()
    }

    /**
     * refreshToken yields the saved draft or null. The saved steps replace registerRequest before
     * the flip check, so hasDoubleKycChanged compares against the saved docUploadFFEnabled. The
     * result is null when there is no draft, when the flip differs from the saved choice, when no
     * step was saved, or when the subclass cannot map the step.
     */
    private suspend fun getPositionFromBornKnownState(isEnabled: Boolean) = registerRepository.refreshToken()
        ?.let { knownState ->
            registerRequest = knownState.stepsModel
            if (hasDoubleKycChanged(isEnabled))
                null
            else knownState.stepDestination?.let { getPositionFromState(it) }
        }

    /**
     * Saves only while the registration is not complete. The page is stored as a step name through
     * getStateFromPosition, or null when no page is selected.
     */
    private fun setBornKnownStateInRepository() {
        if (!registerManager.isRegistrationComplete) {
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                registerRepository.saveProfile(
                    StepsData(registerRequest, selectedPosition?.let { getStateFromPosition(it) })
                )
            }
        }
    }

    /** Marks the step's call to action as busy (while the easy peasy request is built). */
    fun setCtaLoading(loading: Boolean) {
        isProcessing = loading
    }

    /** Recomputes the header for the page on screen, after an answer changed. */
    fun refreshProgress() {
        selectedPosition?.let { updateSelectedPage(it) }
    }

    fun clearBornKnownState() {
        registerRepository.clearSession()
    }

    protected abstract fun getStateFromPosition(position: Int?): String?

    protected abstract fun getPositionFromState(step: String): Int?

    // The stored choice only counts as changed when one was already made
    private fun hasDoubleKycChanged(isEnabled: Boolean) =
        registerRequest.docUploadFFEnabled != null && isEnabled != registerRequest.docUploadFFEnabled

    /**
     * Both branches record the new value. Only a real change against an earlier choice emits
     * Restart, so the first value after a fresh start just records the choice.
     */
    private fun onDoubleKycFlipChanged(isEnabled: Boolean) {
        if (hasDoubleKycChanged(isEnabled)) {
            registerRequest = registerRequest.copy(docUploadFFEnabled = isEnabled)
            emitEffect(ProgressHeaderViewEffect.Restart)
        } else
            registerRequest = registerRequest.copy(docUploadFFEnabled = isEnabled)
    }

    fun requestRegisterMailCodeVerification() {
        requestMailCodeVerificationUseCase.completeRegistration()
            .subscribe()
            .also { it.addDisposable() }
    }

    /**
     * Waits for the blackbox, then submits the request with it. The CASINO channel always sets the
     * casino lobby; otherwise the poker lobby is set only when the result's game type is POKER,
     * and no destination is set in any other case. The Completable completes once the submission
     * succeeds.
     */
    fun processBlackboxThenDoNextPostRegistrationJobs(): Completable =
        iovationObservable.flatMapCompletable { blackbox ->
            registerManager.submitRegistration(registerRequest, blackbox)
                .doOnSuccess { result ->
                    if (getChannel() == Channel.CASINO) {
                        postLoginDestinationManager.setDestination(PostLoginDestination.CASINO_LOBBY)
                    } else if (result.getOrNull() == GameType.POKER) {
                        postLoginDestinationManager.setDestination(PostLoginDestination.POKER_LOBBY)
                    }
                }
                .ignoreElement()
        }

    /**
     * The factory builds the whole request for the regulation, and it replaces registerRequest, so
     * answers set earlier through this class are lost except the promotionalCode copied here. The
     * referralError field is kept apart from the request and stays untouched.
     */
    fun processEasyPeasyThenDoNextPostRegistrationJobs(): Completable {
        return easyPeasyHelper.createRegistration(regulation)
            .doOnSuccess { easyPeasyRequest ->
                // Keep the referral error and promocode already resolved on this screen
                registerRequest = easyPeasyRequest.copy(
                    promotionalCode = registerRequest.promotionalCode,
                )
            }
            .ignoreElement()
    }

    /**
     * Both the affiliate setting of the regulation and the referral flip must be on.
     */
    fun isReferralInput(): Boolean {
        return referralRegulationBehavior.isAffiliateEnabled && meldaLioManager.referralFlip.isEnabled
    }

    fun isReferralCampaign(): Boolean {
        return registerRegulationBehavior.isReferralCampaignAvailable()
    }

    open fun canNavigateBack(pageId: Int?): Boolean {
        return pageId !in pagesWithoutBackNavigation
    }

    fun uploadRegisterDocuments(
        documentType: VerificationScope,
        documentSubType: DocumentSubtype,
        files: List<DocumentUploadFile>,
        krakenUserId: String?,
        trackingScreenName: String
    ) {
        uploadDocumentsUseCase.upload(
            documentType,
            documentSubType,
            files,
            krakenUserId,
            trackingScreenName
        )
            .subscribe()
            .also { it.addDisposable() }
    }

    /**
     * Looks up the step whose page list contains the page. For example, with getPagesPerSteps
     * [[a],[b,c],[d]] and page c, stepIndex is 1, currentStep becomes 2 and progress 2/3. A page
     * found in no list gives -1 and leaves currentStep unchanged.
     */
    fun updateSelectedPage(currentPage: Int) {
        selectedPosition = currentPage
        val steps = getPagesPerSteps().mapIndexedNotNull { index, ints -> if (ints.contains(currentPage)) index else null }
        val stepIndex = steps.firstOrNull() ?: -1
        if (stepIndex > -1)
            currentStep = stepIndex + 1

        // Once the restored page is actually on screen, the pending jump is done.
        pendingPosition?.let {
            if (it == selectedPosition)
                pendingPosition = null
        }
        updateState {
            // Pages outside any step hide the header except for a close button on the subclass's
            // listed pages. The first step shows the left and right buttons only, and later steps
            // show back and close instead.
            when (stepIndex) {
                -1 -> it.copy(
                    displayLeftButton = false,
                    displayRightButton = false,
                    displayCloseButton = getPagesWithCloseButton().contains(currentPage),
                    displayBackButton = false,
                    displayProgress = false,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )

                0 -> it.copy(
                    displayLeftButton = true,
                    displayRightButton = true,
                    displayCloseButton = false,
                    displayBackButton = false,
                    displayProgress = true,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )

                else -> it.copy(
                    displayLeftButton = false,
                    displayRightButton = false,
                    displayCloseButton = true,
                    displayBackButton = true,
                    displayProgress = true,
                    progress = currentStep.toFloat() / getProgressBarTotal(),
                )
            }
        }
    }

    /**
     * The total is the number of steps, not the number of pages.
     */
    private fun getProgressBarTotal(): Int = getPagesPerSteps().size

    /**
     * Back dismisses and Left signals loading. Right and Close ask for confirmation through a
     * popup from step 2 onward, and that popup's positive action emits Completed; at step 0 or 1
     * they complete at once. Any other action emits nothing.
     */
    fun postEvent(action: ButtonAction) {
        val event: ProgressHeaderViewEffect = when (action) {
            is ButtonAction.BackButtonClicked -> ProgressHeaderViewEffect.Dismissed

            is ButtonAction.LeftButtonClicked -> ProgressHeaderViewEffect.Loading

            is ButtonAction.RightButtonClicked,
            is ButtonAction.CloseButtonClicked -> {
                if (currentStep > 1)
                    ProgressHeaderViewEffect.DisplayPopup(
                        TransientAppMessage(
                            AppMessageData(
                                title = getText(R.string.register_quit_dialog_title),
                                message = getText(R.string.register_quit_dialog_message),
                                positiveBtnText = getText(R.string.register_quit_dialog_confirm),
                                negativeBtnText = getText(R.string.register_quit_dialog_cancel),
                            ),
                            { emitEffect(ProgressHeaderViewEffect.Completed) }
                        )
                    )
                else
                    ProgressHeaderViewEffect.Completed
            }
            else -> return
        }
        emitEffect(event)
    }

    protected abstract fun getPagesPerSteps(): List<List<Int>>

    protected abstract fun getPagesWithCloseButton(): List<Int>

    fun getEmail() =
        registerRequest.email.value

    fun getRegulationOption() =
        registerRequest.conditions

    fun getCivility() = registerRequest.gender?.value

    fun getDateOfBirth() = registerRequest.birthdate

    fun getCurrency() = registerRequest.currency

    fun getPassword() =
        registerRequest.password.value

    fun getLastName() = registerRequest.lastname

    fun getFirstNames() =
        registerRequest.firstname

    fun getNewsletter() = registerRequest.newsletter

    fun getUsername() = registerRequest.username

    fun getCityOfBirth() = registerRequest.birthplaceTown

    fun getChannel() = registerRequest.welcomeXpChoice

    fun getReferralError(): Referral? = referralError

    fun getPromotionalCode(): String? = registerRequest.promotionalCode

    fun getGenderEnum(): Gender? {
        return registerRequest.gender
    }

    /**
     * The setter drops null names before storing the list. It also stores them as firstname, each
     * passed through capitalizeFirst and joined by single spaces; for example, jean, null, paul
     * become a two-name list and one joined string.
     */
    var firstNamesList: List<String?>
        get() = registerRequest.firstNamesList
        set(value) {
            registerRequest = registerRequest.copy(firstNamesList = value.filterNotNull())
            updateFirstNamesState(value.filterNotNull().joinToString(" ") { it.capitalizeFirst() })
        }

    /**
     * phoneNumber reads and writes the request's phone number directly.
     */
    var phoneNumber: String?
        get() = registerRequest.phoneNumber
        set(value) {
            registerRequest = registerRequest.copy(phoneNumber = value)
        }

    /** The godfather (sponsor) code the user gave, as the registration request sends it. */
    var referral: Referral?
        get() = registerRequest.referral
        set(value) {
            registerRequest = registerRequest.copy(referral = value)
        }

    fun updateFirstNamesState(firstNames: String?) {
        registerRequest = registerRequest.copy(firstname = firstNames)
    }

    fun updateGenderState(gender: Gender?) {
        registerRequest = registerRequest.copy(gender = gender)
    }

    /**
     * The currency code is also used as its label; a null code clears the currency.
     */
    fun updateCurrencyState(s: String?) {
        registerRequest = registerRequest.copy(currency = s?.let { Currency(code = it, label = it) })
    }

    fun updateDateOfBirthState(s: String?) {
        registerRequest = registerRequest.copy(birthdate = s)
    }

    /**
     * Only the code is known here, so the Country is built with a null name; a null code clears
     * the nationality.
     */
    fun updateNationality(nationalityCode: String?) {
        registerRequest = registerRequest.copy(nationality = nationalityCode?.let { Country(code = it, name = null) })
    }

    /**
     * Email and password are wrapped in RedactedString; getEmail and getPassword read them back
     * through value.
     */
    fun updateEmailState(s: String?) {
        registerRequest = registerRequest.copy(email = RedactedString(s))
    }

    fun updatePasswordState(s: String?) {
        registerRequest = registerRequest.copy(password = RedactedString(s))
    }

    fun updateLastnameState(s: String?) {
        registerRequest = registerRequest.copy(lastname = s)
    }

    fun updateUsernameState(s: String?) {
        registerRequest = registerRequest.copy(username = s)
    }

    /** A username is kept only after it passed the availability check. */
    val isUsernameValid: Boolean
        get() = !registerRequest.username.isNullOrBlank()

    /** Set when a step is reopened from the opt-in step, so that step returns there when done. */
    private var optinRequired = false

    /**
     * isOptinRequired is only changed through setOptinRequired.
     */
    val isOptinRequired: Boolean
        get() = optinRequired

    fun setOptinRequired(required: Boolean) {
        optinRequired = required
    }

    /** The opt-in step's adult badge and privacy notice show on the regulated market only. */
    val isAdultBadgeDisplayed: Boolean
        get() = registerRegulationBehavior.isAdult()

    val isPrivacyNoticeDisplayed: Boolean
        get() = registerRegulationBehavior.isRegulated()

    /** The godfather code offered on the opt-in step, when referral input is available. */
    val godfatherOptin: Referral?
        get() = referral.takeIf { isReferralInput() }

    /**
     * The civility string is matched against Gender.value; a null or unmatched string clears the
     * gender.
     */
    fun updateCivilityState(s: String?) {
        registerRequest = registerRequest.copy(gender = Gender.entries.firstOrNull { it.value == s })
    }

    fun updateCityOfBirth(town: Town?) {
        registerRequest = registerRequest.copy(birthplaceTown = town)
    }

    fun updateRegOptionState(flag: Boolean?) {
        registerRequest = registerRequest.copy(conditions = flag)
    }

    fun updateNewsletterState(flag: Boolean?) {
        registerRequest = registerRequest.copy(newsletter = flag)
    }

    /**
     * updateReferralError is also fed by the godfather check in init, which stores only
     * Unavailable or Invalid there.
     */
    fun updateReferralError(referral: Referral?) {
        referralError = referral
    }

    /**
     * updatePromotionalState is also called by the promocode check in init, with null when the
     * code failed.
     */
    fun updatePromotionalState(promocode: String?) {
        registerRequest = registerRequest.copy(promotionalCode = promocode)
    }
}
