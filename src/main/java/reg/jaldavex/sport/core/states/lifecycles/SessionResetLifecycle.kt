/*
 * Resets session data and turns authentication events into login states each time an event is
 * handled. onEvent starts a flow collection in the store's scope that maps LoggedOut to
 * UnauthenticatedState and LoggedIn to AuthenticatedState. It emits nothing for DigestEvent.
 * Without waiting for that collection, it clears the site, language and country codes and the push
 * user id, then removes all cookies in a coroutine. On STAGE2 debug builds it also requests login
 * info and emits RegistrationState only if that request succeeds.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.login.failure.AuthenticationEvent
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import push.PushManager
import reg.jaldavex.sport.core.states.LoginState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import app.webview.cookie.CookieManagerProvider

class SessionResetLifecycle(
    coroutineDispatcher: CoroutineDispatcher,
    appEnvironment: AppEnvironment,
    appBuildMode: AppBuildMode,
    private val countryCodeRepository: CountryCodeRepository,
    private val languageCodeRepository: LanguageCodeRepository,
    private val pushManager: PushManager,
    private val siteCodeRepository: SiteCodeRepository,
    private val cookieManagerWrapper: CookieManagerProvider,
    private val observeAuthenticationEventsUseCase: ObserveLoginUseCase,
    private val getAuthenticationLoginInfoUseCase: GetValidLoginInfo,
) : BaseStore<LoginState>(coroutineDispatcher) {

    /**
     * Computed once at construction. It is true only when the environment is STAGE2 and the build
     * mode is DEBUG together.
     */
    private val isStageDebugBuild = appEnvironment == AppEnvironment.STAGE2 && appBuildMode == AppBuildMode.DEBUG

    override fun onEvent(
        eventEmitter: EventEmitter<LoginState>,
    ) {
        super.onEvent(eventEmitter)
        // filterIsInstance drops any element of the observed flow that is not an
        // AuthenticationEvent.
        observeAuthenticationEventsUseCase.observe()
            .filterIsInstance<AuthenticationEvent>()
            .onEach { event ->
                val state = when (event) {
                    is AuthenticationEvent.LoggedOut -> LoginState.UnauthenticatedState
                    is AuthenticationEvent.DigestEvent -> null
                    is AuthenticationEvent.LoggedIn -> LoginState.AuthenticatedState
                }
                // A null state comes only from DigestEvent, and in that case nothing is emitted.
                state?.run { eventEmitter.emit(this) }
            }
            .launchIn(scope)

        siteCodeRepository.clear()
        languageCodeRepository.clear()
        countryCodeRepository.clear()
        pushManager.clearUserId()
        // Passing null to removeAllCookies means no callback reports when the removal finishes.
        scope.launch { cookieManagerWrapper.cookieManager.removeAllCookies(null) }

        if (isStageDebugBuild) {
            scope.launch {
                // If getAuthenticationLoginInfoUseCase fails, getOrElse returns from the launch
                // block, so RegistrationState is emitted only on success.
                val registerInfo =
                    getAuthenticationLoginInfoUseCase().getOrElse { wrapper ->
                        return@launch
                    }
                eventEmitter.emit(LoginState.RegistrationState)
            }
        }
    }
}
