/*
 * Runs each digest step as a remote call, maps the login response into an authentication event,
 * and returns the result as a DigestOutcome or a DigestError. Every submit method takes the same
 * path: it builds the request, calls the data source, passes the response to processLoginResponse,
 * emits an Error event on any failure, and converts the result with toDigestResult. Shared state
 * is a single DigestEvent StateFlow. The init collectors, processLoginResponse and outside callers
 * all write to it through updateState. Session changes reset it to Idle, and login events move it
 * to EndedState or PreLiveState.
 */
package com.jaldavex.feature.login.data.repository

import app.login.failure.AuthenticationEvent
import app.login.failure.LoginFailureReason
import com.jaldavex.feature.login.data.api.LoginRemoteDataSource
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.network.interceptor.HttpStatus
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.onFailure
import app.account.data.Birthdate
import app.account.data.DepositThresholdPersonalData
import app.account.data.DigestError
import digest.DigestOutcome
import app.account.data.DigestEvent
import digest.DigestStatusRequest
import app.account.data.GatherConsent
import app.account.data.Iban
import app.account.data.IdentityDocument
import app.account.data.Limits
import app.account.data.OnboardingRequirement
import app.extensions.ignore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.DigestRequestMapper
import app.profile.LoginResponseMapper
import repository.DigestRepository
import repository.LoginRepository
import retrofit2.HttpException

// --- Repository Implementation ---

class LoginDigestRepository(
    defaultDispatcher: CoroutineDispatcher,
    private val digestsApiClient: LoginRemoteDataSource,
    private val digestsMapper: DigestRequestMapper,
    private val loginMapper: LoginResponseMapper,
    private val loginRepository: LoginRepository,
    userManager: SessionManager,
) : DigestRepository {

    /**
     * The SupervisorJob keeps a failure in one job launched here from cancelling the other jobs in
     * this scope.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())

    /**
     * Starts at Idle; a StateFlow drops a value equal to the current one, so writing the same
     * event twice notifies collectors only once.
     */
    private val digestState = MutableStateFlow<DigestEvent>(DigestEvent.Idle)
    /**
     * Handed out by getDigestStateFlow as a read-only view, so outside code can write only through
     * updateState.
     */
    private val digestStateFlow = digestState.asStateFlow()

    init {
        // Any session change resets the state to Idle, whatever the change carries.
        userManager.observeSessionChanges()
            .subscribe {
                updateState(DigestEvent.Idle)
            }
            .ignore()

        // Observe authentication events and update our digest state accordingly: a digest step to
        // complete goes to the logged-out state machine, which shows it; a validated login lets
        // the machine authenticate.
        loginRepository.loginEvents
            .onEach { event ->
                when (event) {
                    is AuthenticationEvent.DigestEvent.DigestToValidate -> updateState(DigestEvent.EndedState(event.step))
                    is AuthenticationEvent.LoggedIn -> updateState(DigestEvent.PreLiveState)
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    /**
     * Processes the login response from the API and maps it to success, failure (or workflow outcomes)
     * or completion.
     */
    private suspend fun processLoginResponse(dto: LoginResponseDto): DigestOutcome {
        // The mapper alone decides which event a response becomes, and so which branch below runs.
        val loginEvent = loginMapper.mapLoginResponse(dto)

        // Every event is emitted before branching, so Failure and Error events reach listeners
        // even though those branches throw, and a validated login sets its session.
        loginRepository.emitLoginEvent(loginEvent)

        // Every branch returns or throws, so no path leaves the when without a result.
        when (loginEvent) {
            is AuthenticationEvent.DigestEvent.DigestToValidate -> {
                // The event emitted above puts the next step in the state (the collector in init); a
                // second EndedState set here could land after the state machine turned the first into
                // NoneState, and the machine's collector, which saw that value already, would skip it.
                return DigestOutcome.Completed
            }

            is AuthenticationEvent.LoggedIn -> {
                // The init collector sets the same state on the scope's dispatcher, so either
                // write may land first; an equal value does not re-emit.
                updateState(DigestEvent.PreLiveState)
                // The login that needed the digests is validated: its credentials are kept now.
                loginRepository.storeLastCredentials()
                // Redirect carries the validated login info to the caller.
                return DigestOutcome.Redirect(loginEvent.info)
            }

            is AuthenticationEvent.DigestEvent.Failed -> {
                // Only the two pending reasons produce an outcome here; toDigestResult later turns
                // both into errors.
                when (loginEvent.info.reason) {
                    LoginFailureReason.PENDING_VALIDATION -> return DigestOutcome.PendingValidation
                    LoginFailureReason.PENDING_GATHER_CONSENT -> return DigestOutcome.PendingGatherConsent
                    // The throw is caught by the caller's runSuspendCatching, which emits an Error
                    // event as well. A WRONG_LOGIN_PASSWORD response therefore reaches listeners
                    // first as Failed, then as Error wrapping this exception.
                    LoginFailureReason.FAILED,
                    LoginFailureReason.WRONG_LOGIN_PASSWORD,
                    LoginFailureReason.ACCOUNT_BLOCKED,
                    LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
                    LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED,
                    LoginFailureReason.AWAITING_ICJE_TEST,
                        -> throw Exception("Failed to validate digest (reason = ${loginEvent.info.reason})")
                }
            }

            is AuthenticationEvent.DigestEvent.Error, AuthenticationEvent.LoggedOut -> {
                // LoggedOut is matched by equality and the Error event by type; both end up as a
                // DigestSubmitError.
                throw Exception("Failed to validate digest (event = $loginEvent)")
            }
        }
    }

    /**
     * For example, a 404 from requestIban throws an HttpException. onFailure emits an Error event,
     * and toDigestResult returns Err(NotFound).
     */
    override suspend fun submitIban(iban: Iban): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            val params = digestsMapper.mapIbanRequest(iban)
            digestsApiClient.requestIban(iban.id, params)
                .let { processLoginResponse(it) }
        }.onFailure {
            // runSuspendCatching rethrows CancellationException, so a cancelled call emits no
            // Error event and returns no result.
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Sends the document object itself, with no mapper step.
     */
    override suspend fun submitIdentityDocument(identityDocument: IdentityDocument): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            digestsApiClient.requestIdentityDocument(identityDocument.id, identityDocument)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * The birthdate goes through the mapper first, and the object's id selects the remote
     * resource.
     */
    override suspend fun submitBirthdate(birthdateConsent: Birthdate): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            val params = digestsMapper.mapBirthdateRequest(birthdateConsent)
            digestsApiClient.requestBirthdate(birthdateConsent.id, params)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Uses the upload endpoint with the same unmapped document that submitIdentityDocument sends.
     */
    override suspend fun submitDigestSession(identityDocument: IdentityDocument): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            digestsApiClient.requestIdentityDocumentUpload(identityDocument.id, identityDocument)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * The id comes from the personal data object, and the request body from the mapper.
     */
    override suspend fun submitDepositThreshold(personalData: DepositThresholdPersonalData): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            val params = digestsMapper.mapDepositThresholdRequest(personalData)
            digestsApiClient.requestDepositThreshold(personalData.id, params)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Sends only the id, so the response reflects the server's current step instead of submitted
     * data.
     */
    override suspend fun fetchDigestStatus(status: DigestStatusRequest): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            digestsApiClient.requestDigestOnly(status.id)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * The consent goes through the mapper. A response still pending consent comes back as
     * Err(PendingGatherConsent).
     */
    override suspend fun submitGatherConsent(gatherConsent: GatherConsent): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            val params = digestsMapper.mapGatherConsentRequest(gatherConsent)
            digestsApiClient.requestGatherConsent(gatherConsent.id, params)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Limits are mapped and sent under the limits object's id.
     */
    override suspend fun submitLimits(limits: Limits): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            val params = digestsMapper.mapLimitsRequest(limits)
            digestsApiClient.requestLimits(limits.id, params)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Keyed by user name instead of an object id, with the requirement's raw value as the second
     * argument.
     */
    override suspend fun submitDigestForm(userName: String, onboardingReq: OnboardingRequirement): Result<DigestOutcome, DigestError> {
        return runSuspendCatching {
            digestsApiClient.requestDigest(userName, onboardingReq.value)
                .let { processLoginResponse(it) }
        }.onFailure {
            loginRepository.emitLoginEvent(AuthenticationEvent.DigestEvent.Error(it))
        }.toDigestResult()
    }

    /**
     * Collectors receive the current value at once and then each distinct change.
     */
    override fun getDigestStateFlow(): StateFlow<DigestEvent> = digestStateFlow

    /**
     * Public, so callers outside this class can overwrite whatever state the collectors set.
     */
    override fun updateState(digestState: DigestEvent) {
        this.digestState.value = digestState
    }

    /**
     * Maps a caught failure to a [DigestError] by its HTTP status code, and turns
     * pending validation or pending gather consent outcomes into errors.
     */
    private fun Result<DigestOutcome, Throwable>.toDigestResult(): Result<DigestOutcome, DigestError> =
        mapBoth(
            success = { outcome ->
                when (outcome) {
                    is DigestOutcome.PendingValidation -> Err(DigestError.PendingValidation)
                    is DigestOutcome.PendingGatherConsent -> Err(DigestError.PendingGatherConsent)
                    else -> Ok(outcome)
                }
            },
            failure = { throwable ->
                when ((throwable as? HttpException)?.code()) {
                    // Only an HttpException has a code. Any other throwable, including the
                    // exceptions thrown in processLoginResponse, gives null and falls to
                    // DigestSubmitError. The onFailure Error event runs before this mapping, so
                    // pending outcomes turned into errors on the success side emit no Error event.
                    HttpStatus.NOT_FOUND.code -> Err(DigestError.NotFound)
                    HttpStatus.SESSION_CONFLICT.code -> Err(DigestError.SessionConflict)
                    else -> Err(DigestError.DigestSubmitError(throwable))
                }
            },
        )
}
