package com.jaldavex.webview

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility
import build.constants.AppBuildConstants
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import app.webview.cookie.CookieManagerProvider
import device.DeviceIdentifier
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import auth.session.LoginState
import timber.log.Timber
import webview.WebViewSettings
import webview2.LoadEvent

/**
 * Base class for webview screens
 *
 *  [fetchUrlSource] needs to be overriden to fetch the url to be used to load a Webview
 *
 *  For auth features, use [getWebviewToken] to get the token needed to load the page
 *
 *  [onUrlReady] should be called with the url and optional settings overrides once we have all data ready to load the
 *  webpage
 *
 */
abstract class BaseWebViewModel(
    private val appBuildConstants: AppBuildConstants,
    private val apiConstants: ApiConstants,
    private val appContext: Context,
    private val deviceIdentifier: DeviceIdentifier,
    private val cookieManagerWrapper: CookieManagerProvider,
    private val languageCodeRepository: LanguageCodeRepository,
    private val siteCodeRepository: SiteCodeRepository,
    private val getWebviewTokenUseCase: WebViewAuthTokensUseCase,
    private val userConsents: List<String>,
    private val isDarkModeWrapper: DarkThemeProvider,
) : LifecycleBoundViewModel<WebViewViewState, ViewEffect>(appContext, WebViewViewState(isLoading = true)) {

    /**
     * Override to change the fullscreen setting passed to the webview
     */
    protected open val isFullscreen: Boolean = true

    private var subscription: Disposable? = null

    /**
     * The URL fetch starts on creation and is disposed on destroy.
     */
    override fun onCreateHook() {
        observeUrl().addDestroyDisposable()
    }

    fun evaluateJavascript(javascript: String) {
        emitEffect(ViewEffect.JavascriptEffect.Evaluate(javascript))
    }

    /**
     * Implementations should emit the url to load if successful, or an error if not
     */
    abstract fun fetchUrlSource(isDarkMode: Boolean): Single<String>

    /**
     * Called once the url is available. [darkMode] optionally overrides the dark mode setting of the webview
     */
    protected fun onUrlReady(url: String, darkMode: Boolean? = null) {
        // isLoading stays as it is here; only page load events change it after this point.
        updateState {
            it.copy(
                state = WebViewState.Ready(
                    url = url,
                    webViewSettings = WebViewSettings(
                        userAgent = "nativeandroid",
                        isFullscreen = isFullscreen,
                        forceDarkMode = darkMode,
                    ),
                    headers = buildHeaders(),
                ),
            )
        }
    }

    protected fun getWebviewToken(): Single<LoginState> {
        return getWebviewTokenUseCase.getAuthTokens()
    }

    fun handleAction(action: WebViewCommand) {
        when (action) {
            is WebViewCommand.CloseCommand -> emitEffect(ViewEffect.Close)
            is WebViewCommand.DialogRetryCommand -> {
                // Reload the url and hide the error modal
                observeUrl().addDestroyDisposable()
                updateState {
                    it.copy(modalState = Visibility.Gone)
                }
            }
            is WebViewCommand.BackCommand -> emitEffect(ViewEffect.NavigateBack)
            is WebViewCommand.DialogFinishCommand -> emitEffect(ViewEffect.Close)
        }
    }

    protected fun onError(exception: Throwable) {
        Timber.e(exception, "Cannot retrieve the URL")
        // Failures in fetching the URL and in loading the page both end here. The modal can't be
        // dismissed, so only its buttons leave this state.
        updateState {
            it.copy(
                isLoading = false,
                state = WebViewState.Error,
                modalState = Visibility.Visible(
                    ModalContent.BasicModal(
                        title = getText(R.string.webview_error_title),
                        contentText = AnnotatedString(getText(R.string.webview_error_message)),
                        upButton = ModalButton.PrimaryModalButton(AnnotatedString(getText(R.string.webview_error_retry))),
                        downButton = DownButtonVariant.Tertiary(getText(R.string.webview_error_close)),
                        isDismissible = false,
                    ),
                ),
            )
        }
    }

    fun onLoadEvent(event: LoadEvent) {
        when (event) {
            is LoadEvent.Started -> updateState {
                it.copy(isLoading = true)
            }
            is LoadEvent.Finished -> updateState {
                it.copy(isLoading = false)
            }
            is LoadEvent.Failed -> onError(event.error)
        }
    }

    /**
     * For site "fr" and language "en" this gives "GSSite=fr;GSLanguage=en", with no space after
     * the semicolon.
     */
    private fun buildCookie(
        siteCode: String,
        languageCode: String,
    ) = "GSSite=$siteCode;GSLanguage=$languageCode"

    private fun buildHeaders(): PersistentMap<String, String> {
        return persistentMapOf(
            "APP_ID" to apiConstants.appName,
            "AppVersion" to appBuildConstants.versionName,
            "AppVersionCode" to appBuildConstants.versionCode.toString(),
            "CHANNEL_ID" to apiConstants.channelName,
            "UNIVERSE_ID" to apiConstants.channelId,
            "Cookie" to buildCookie(
                siteCodeRepository.getSiteCode(),
                languageCodeRepository.getLanguageCode(),
            ),
        )
    }

    private fun observeUrl(): Disposable {
        // Cancels any fetch still in flight, so a retry can't be overwritten by an older result
        // that arrives later.
        subscription?.dispose()

        // The theme is read first because fetchUrlSource needs it. The reference to onUrlReady
        // leaves darkMode null, so no override is applied.
        return isDarkModeWrapper.isDarkTheme(appContext)
            .flatMap { isDark -> fetchUrlSource(isDark) }
            .doOnSubscribe { subscription = it }
            .subscribe(::onUrlReady, ::onError)
    }

    /**
     * Sets the consent and device id cookies for [url]
     *
     * List elements are separated by a comma.
     */
    protected fun setCookies(url: String) {
        // Consents are joined with ", " and then every space is removed, including spaces inside a
        // consent. ["a", "b c"] becomes "a,bc". An empty list gives "TC_PRIVACY_CENTER=".
        with(cookieManagerWrapper.cookieManager) {
            setCookie(
                url,
                "TC_PRIVACY_CENTER=${
                    userConsents.joinToString { it }.replace(" ", "")
                }"
            )
            setCookie(url, "bc-device-id=${deviceIdentifier.id}")
        }
    }

    companion object
}
