/*
 * Drives a modal digest screen by turning the digest steps it receives into UI state or navigation
 * effects. The lifecycle hooks attach its sources: login completion on create, restricted-popup
 * and validated-info updates plus deeplinks on resume, and the digest flow on start. Each source
 * is tied to the matching disposal scope. User events and submit results come in through
 * handleAction and handleResult. These either replace the modal content, hide it while loading, or
 * reset the digest state to LiveState before navigating. A saved-state flag decides whether
 * leaving goes to deposit or just closes.
 */
package com.jaldavex.feature.login.ui.digest

import app.account.data.ConsentStep as Digest
import app.account.data.DigestError
import app.account.data.DigestEvent
import com.jaldavex.toolbar.LogoHeaderConfiguration
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import betting2.Visibility
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCase
import com.jaldavex.feature.login.ui.digest.exception.NoDigestException
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.runCatching
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import deeplink.Deeplink
import deeplink.DeeplinkRelay
import app.errorhandling.ErrorReporter
import io.reactivex.Observable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.login.failure.LoginValidatedInfo
import timber.log.Timber
import app.userstate.UserHandledStateStore

/**
 * The initial state is the mapper's output for a null digest. The Factory supplies the
 * SavedStateHandle and header view model when it creates the instance.
 */
class DigestViewModel @AssistedInject constructor(
    appContext: Context,
    observeDigestStateUseCase: DigestFlowUseCase,
    @param:Assisted private val savedStateHandle: SavedStateHandle,
    @param:Assisted private val logoHeaderViewModel: LogoHeaderViewModel,
    private val deeplinkManager: DeeplinkRelay,
    private val restrictedPopupManager: UserHandledStateStore,
    private val loggingInHandledUseCase: CompletableLoginUseCase,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val setDigestStateUseCase: DigestEventUseCase,
    private val viewStateConverter: DigestUiStateMapper,
) : LifecycleBoundViewModel<DigestUiState, DigestAction>(
    appContext,
    viewStateConverter.mapDigestToViewState(null),
    savedStateHandle = savedStateHandle,
) {

    /**
     * Holds the latest digest step. It is null until the first emission and is read by isError,
     * shouldRetry and both require methods.
     */
    private var digest: Digest? = null
    /**
     * Remembers whether an earlier step was an ExpiringStep. shouldRetry reads it before onDigest
     * updates it.
     */
    private var wasDigestShown: Boolean = false

    /**
     * Only NoneState events pass through, unwrapped to their digest. onDigest runs for each one,
     * but only while onStartHook's collection is active.
     */
    private val digestFlow: Flow<Digest> = observeDigestStateUseCase.digestFlow()
        .filterIsInstance<DigestEvent.NoneState>()
        .map { it.digest }
        .onEach(::onDigest)

    private fun onDigest(digest: Digest) {
        // Stored first because isError and shouldRetry read the field rather than the parameter.
        this.digest = digest

        // Take an ExpiringStep followed later by an ExpiringIdentityDocument. The second emission
        // sees wasDigestShown as true and emits GoToIdentityDocumentUpload instead of showing
        // content.
        if (isError() || shouldRetry()) {
            emitDismiss()
            return
        }

        // Reached only when the step is not dismissed, so on the dismiss path the flag keeps its
        // earlier value.
        wasDigestShown = digest is Digest.ExpiringStep

        // If the mapper throws, the error is reported and the screen closes rather than keeping
        // the stale state.
        runCatching {
            viewStateConverter.mapDigestToViewState(digest)
        }.onSuccess { viewState ->
            updateState { viewState }
        }.onFailure { throwable ->
            ErrorReporter.report(throwable)
            close()
        }
    }

    private fun shouldRetry(): Boolean =
        digest is Digest.ExpiringStep.ExpiringIdentityDocument && wasDigestShown

    private fun isError() = digest is Digest.IdentityDocumentStep

    fun emitDismiss() {
        emitEffect(DigestAction.GoToIdentityDocumentUpload)
    }
    fun emitRetry() {
        emitEffect(DigestAction.GoToTermsAndConditions)
    }

    /**
     * Does nothing while the state is Gone, because updateVisibleState returns that state
     * unchanged.
     */
    private fun setContent(content: DigestModalViewState) {
        updateVisibleState { copy(modalViewState = Visibility.Visible(content)) }
    }

    /**
     * Has no replay and no buffer. An event emitted while nothing collects actions is dropped.
     */
    private val actionFlow = MutableSharedFlow<DigestUiEvent>()
    val actions: Flow<DigestUiEvent> = actionFlow.asSharedFlow()

    fun configureToolbar(configuration: (LogoHeaderConfiguration) -> LogoHeaderConfiguration) {
        logoHeaderViewModel.updateConfiguration(configuration)
    }

    // Applies the reduction only while the content is visible.
    private fun updateVisibleState(
        reduce: DigestVisibleViewState.() -> DigestVisibleViewState
    ) {
        // Assumes the Visible payload is a DigestVisibleViewState. The cast throws if it holds any
        // other type.
        updateState { state ->
            when (val visibility = state.visibility) {
                is Visibility.Gone -> state
                is Visibility.Visible<*> -> state.copy(visibility = Visibility.Visible((visibility.data as DigestVisibleViewState).reduce()))
            }
        }
    }

    /**
     * Read from saved state on each access. A missing key counts as false.
     */
    private val isRouteToDeposit get() = savedStateHandle.get<Boolean>(ROUTE_TO_DEPOSIT) ?: false

    fun close() {
        // The launch makes the LiveState reset finish before the navigation effect is emitted.
        viewModelScope.launch {
            setDigestStateUseCase.handleEvent(DigestEvent.LiveState)
            if (isRouteToDeposit) {
                emitEffect(DigestAction.GoToDeposit)
            } else {
                emitEffect(DigestAction.Close)
            }
        }
    }

    /**
     * Only failures are handled. Success and any error not listed below leave the state unchanged.
     */
    fun handleResult(result: Result<Unit, DigestError>) {
        result.onFailure {
            when (it) {
                is DigestError.PendingValidation -> {
                    setContent(viewStateConverter.buildErrorViewState())
                }
                is DigestError.NotFound -> {
                    setContent(viewStateConverter.buildNoticeViewState())
                }
                is DigestError.DigestSubmitError -> {
                    // Resets the digest state and navigates to login, the same as refreshDigest.
                    refreshDigest()
                }
                is DigestError.SessionConflict -> {
                    setContent(viewStateConverter.buildWarningViewState())
                }
                else -> Unit
            }
        }
    }

    /**
     * The cast is unchecked, so isInstance does the real type check. If the digest is null or of
     * another type, for example IdentityDocumentStep when ExpiringStep is requested, the method
     * logs, closes and returns onNull.
     */
    fun <T : Digest> requireDigestOfType(type: KClass<out T>, onNull: T): T = (digest as? T).takeIf {
        type.isInstance(it)
    } ?: onNull.also {
        Timber.tag("Digest").e(NoDigestException)
        close()
    }

    /**
     * Falls back to onNull only when no digest has arrived yet, and then also logs and closes.
     */
    fun requireDigest(onNull: Digest): Digest = digest.takeIf { it != null } ?: onNull.also {
        Timber.tag("Digest").e(NoDigestException)
        close()
    }

    fun handleAction(action: DigestUiEvent) {
        when (action) {
            is DigestUiEvent.Close -> {
                close()
            }
            is DigestUiEvent.DigestButtonEvent -> {
                // Button events are re-emitted on actions. The launch keeps emit's suspension off
                // the caller.
                viewModelScope.launch {
                    actionFlow.emit(action)
                }
            }
            is DigestUiEvent.DigestAcknowledgeEvent.AcknowledgePendingValidation -> {
                // Hides the modal before leaving.
                showLoading()
                close()
            }
            is DigestUiEvent.DigestAcknowledgeEvent.AcknowledgeRestrictedAccess -> {
                showLoading()
                // Only marks the popup as handled and does not navigate here.
                restrictedPopupManager.markHandled()
            }
            else -> {
                // Any other event hides the modal, resets the digest state and goes to login.
                showLoading()
                refreshDigest()
            }
        }
    }

    fun refreshDigest() {
        viewModelScope.launch {
            setDigestStateUseCase.handleEvent(DigestEvent.LiveState)
            emitEffect(DigestAction.GoToLogin)
        }
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // Stays subscribed until destroy. Each completion navigates like close, but without the
        // LiveState reset.
        loggingInHandledUseCase.loginCompletable.subscribe(::onLoggingInHandled).addDestroyDisposable()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // combineLatest emits only after both sources have emitted, and only states of type
        // ToHandle get through the first filter. Each later validated-info emission replaces the
        // modal content. Both subscriptions are disposed on pause and made again on resume.
        Observable.combineLatest(
            restrictedPopupManager.state.filter { it is UserHandledStateStore.State.ToHandle },
            observeLoginValidatedInfoUseCase.authenticationEvents().asObservable(),
        ) { _, validatedInfo -> validatedInfo }
            .subscribe { state ->
                onValidatedInfoMapped(state)
            }.addPauseDisposable()

        deeplinkManager.observe().subscribe(::onDeeplink).addPauseDisposable()
    }

    override fun onStartHook() {
        super.onStartHook()

        // A new collection starts on each start and is cancelled through trackStopJob.
        digestFlow.launchIn(viewModelScope).trackStopJob()
    }

    private fun onLoggingInHandled(data: Unit) {
        if (isRouteToDeposit) {
            emitEffect(DigestAction.GoToDeposit)
        } else {
            emitEffect(DigestAction.Close)
        }
    }

    private fun onValidatedInfoMapped(data: LoginValidatedInfo) {
        setContent(viewStateConverter.buildValidatedInfoViewState(data))
    }

    private fun onDeeplink(deeplink: Deeplink) {
        // Order matters here: the deeplink effect is emitted first, the relay is cleared, and then
        // the screen closes.
        emitEffect(DigestAction.DispatchDeeplink(deeplink))
        deeplinkManager.clear()
        emitEffect(DigestAction.Close)
    }

    /**
     * Loading is shown only by hiding the modal content, and only while visible.
     */
    private fun showLoading() = updateVisibleState { copy(modalViewState = Visibility.Gone) }

    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            toolbarViewModel: LogoHeaderViewModel,
        ): DigestViewModel
    }

    companion object {

        private const val ROUTE_TO_DEPOSIT = "RouteToDeposit"

        /**
         * Builds arguments under the same key that isRouteToDeposit reads back from saved state.
         */
        fun createArguments(routeToDeposit: Boolean): Map<String, Boolean> = mapOf(
            ROUTE_TO_DEPOSIT to routeToDeposit,
        )
    }
}
