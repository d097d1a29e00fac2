/*
 * Hosts a SportWebView that is set up from a subclass's view model and an injected JS bridge, and
 * turns the bridge's effects into dialogs, tracking, toolbar changes and in-app navigation.
 * onCreate sets the layout, then initWebView creates the client callback before wiring the view,
 * registers the bridge as "Android" and subscribes to its effects; onDestroy removes the bridge
 * and destroys the view. onResume and onPause drive the view model, and onStart calls
 * onUserSessionChanged on each user emission. Back presses walk the web history before the
 * activity finishes.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import app.livechat.LiveChatUser
import app.payment.PaymentStatus
import com.jaldavex.feature.payment.ui.deposit.DepositConfirmationDialogFragment
import com.jaldavex.user.domain.user.User
import com.jaldavex.sdk.extension.track as addTo
import app.core.common.extensions.show
import shared.core.utils.helpers.AmountFormatter.formatAmount
import app.livechat.LiveChatLauncher
import app.common.login.LoginManager
import app.core.sport.R
import com.jaldavex.user.SessionManager as UserManager
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.core.user.UserViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusWebViewJsInterface
import com.jaldavex.androidsportmodule.features.deposit.DepositFinishListener
import com.jaldavex.androidsportmodule.features.deposit.DepositWebViewJsInterface
import com.jaldavex.androidsportmodule.features.deposit.DradalorBannerUi
import com.jaldavex.androidsportmodule.features.webview.InAppNavStrategy
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.androidusermodule.android.message.MessageDialog
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler
import com.jaldavex.androidusermodule.webview.UserWebViewJsInterface
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.webview.BaseWebViewJsInterface
import com.jaldavex.user.domain.bonus.Bonus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.net.ssl.X509TrustManager

/**
 * Base activity hosting a [SportWebView] bound to a web view model and a JS interface.
 */
abstract class SportBaseWebActivity : JaldavexSportActivity(), ToolbarOwner, DepositFinishListener {

    /**
     * Handed to the web view in initWebView.
     */
    @Inject
    lateinit var trustManager: X509TrustManager

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var appMessageHandler: TransientAppMessageHandler

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var sessionStore: LoginManager

    @Inject
    lateinit var liveChatLauncher: LiveChatLauncher

    /**
     * Exposed to page scripts from initWebView until onDestroy; ViewEffectConsumer handles its
     * viewEffect stream.
     */
    @Inject
    lateinit var jsInterface: BaseWebViewJsInterface

    /**
     * A replacement layout must still contain sport_web_view and toolbar, since both are looked up
     * by id and requireViewById throws if the view is missing.
     */
    protected open val layoutId: Int = R.layout.activity_sport_base_webview
    /**
     * Here it is passed to WebViewCallback as clearCache, which reaches showAnimated when a load
     * finishes.
     */
    protected open val isJsEnabled: Boolean = true

    /**
     * The view with id toolbar is cast unchecked, so it must be a toolbar of this type or the cast
     * throws.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar =
        findViewById<View>(R.id.toolbar) as JaldavexToolbar

    /**
     * Read during onCreate by initWebView, so it must be usable before super.onCreate returns in a
     * subclass.
     */
    protected abstract val viewModel: AbstractSportWebViewModel
    /**
     * Read once in initWebView and copied into the web view's needOverride; later changes are not
     * picked up.
     */
    protected open fun shouldOverrideNavigation(): Boolean = false
    protected open fun onUserSessionChanged() {}

    /**
     * Fallback for the tracked message template when a deposit-success effect carries none.
     */
    protected open val initialUrl: String? = null
    /**
     * Whatever this holds when initWebView runs is what gets registered with the web client.
     */
    private var webClientCallback: WebViewClientImpl.Callback? = null

    /**
     * Only its presence matters here: when it is non-null, finishing on back skips the transition
     * animation.
     */
    protected open val bonus: Bonus? = null
    /**
     * Supplies the mission id for deposit-success tracking when the effect has none.
     */
    protected open val depositInfo: DradalorBannerUi? = null

    /**
     * Effects are observed on the main thread and the subscription is bound to the activity
     * lifecycle.
     */
    private fun subscribeToViewEffects() {
        jsInterface.viewEffect
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(ViewEffectConsumer(this))
            .addTo()
    }

    /**
     * Maps each bridge effect to an action on the activity; effect types that are not listed are
     * ignored.
     */
    private class ViewEffectConsumer(
        private val activity: SportBaseWebActivity
    ) : Consumer<BaseWebViewJsInterface.ViewEffect> {
        override fun accept(effect: BaseWebViewJsInterface.ViewEffect) {
            when (effect) {
                is AccountStatusWebViewJsInterface.ShowAccountStatusDialog -> {
                    // With an expiration date, the date fills the message's format argument;
                    // otherwise the string is used unformatted.
                    val message = effect.expirationDate?.let {
                        activity.getString(effect.messageRes, it)
                    } ?: activity.getString(effect.messageRes)
                    // dismissable = false keeps the status dialog open until OK is pressed.
                    MessageDialog.newInstance(
                        AppMessageData(
                            title = activity.getString(effect.titleRes),
                            message = message,
                            positiveBtnText = activity.getString(R.string.ok),
                            buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                            dismissable = false
                        )
                    ).show(activity, "STATUS_NOTIFICATION_TAG")
                }
                is DepositWebViewJsInterface.ShowDepositSuccess -> {
                    DepositConfirmationDialogFragment.newInstance(PaymentStatus.SUCCESS, effect.amount).show(activity, "DepositConfirmationDialogFragment")
                }
                is DepositWebViewJsInterface.ShowDepositPending -> {
                    // Success and pending use the same dialog and differ in status, tag and the
                    // extra method; the pending amount is converted to Double.
                    DepositConfirmationDialogFragment.newInstance(PaymentStatus.PENDING, effect.amount.toDouble(), effect.method).show(activity, "DepositPendingDialogFragment")
                }
                is DepositWebViewJsInterface.ShowDepositError -> {
                    MessageDialog.newInstance(
                        AppMessageData(
                            title = activity.getString(R.string.error_title),
                            message = effect.message,
                            positiveBtnText = activity.getString(R.string.ok),
                            buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE
                        )
                    ).show(activity, "DepositFailureDialogTag")
                }
                is DepositWebViewJsInterface.TrackDepositSuccess -> {
                    // Values from the effect take precedence; the mission id falls back to
                    // depositInfo and the template to initialUrl, and either may still end up
                    // null.
                    activity.viewModel.trackDepositSuccess(
                        effect.amount,
                        effect.isFirstDeposit,
                        effect.concreteMissionId ?: activity.depositInfo?.missionId,
                        effect.messageTemplate ?: activity.initialUrl
                    )
                }
                is DepositWebViewJsInterface.UpdateToolbarNavigationIcon -> {
                    // Stores the inverse of the close-icon flag in the intent, e.g.
                    // shouldDisplayCloseNavIcon true writes false, before the toolbar is
                    // reconfigured.
                    activity.intent.putExtra(
                        "isToolbarBackNavigationIcon", !effect.shouldDisplayCloseNavIcon
                    )
                    activity.jaldavexToolbar.setupConfig(effect.toolbarConfiguration)
                }
                is DepositWebViewJsInterface.ShowWithdrawalSuccess -> {
                    MessageDialog.newInstance(
                        AppMessageData(
                            title = activity.getString(R.string.thank),
                            message = activity.getString(
                                R.string.withdraw_success_message,
                                formatAmount(effect.amount)
                            ),
                            positiveBtnText = activity.getString(R.string.ok),
                            buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE
                        )
                    ).show(activity, "WITHDRAW_SUCCESS_DIALOG_TAG")
                }

                is DepositWebViewJsInterface.ShowWithdrawalError -> {
                    // Unlike the other dialogs, this one offers retry and cancel buttons and uses
                    // the default width format.
                    MessageDialog.newInstance(
                        AppMessageData(
                            title = activity.getString(R.string.withdraw_failure_title),
                            message = effect.message,
                            positiveBtnText = activity.getString(R.string.deposit_failure_tryagain),
                            negativeBtnText = activity.getString(R.string.cancel)
                        )
                    ).show(activity, "WITHDRAW_FAILURE_DIALOG_TAG")
                }

                is UserWebViewJsInterface.LiveChatClickedEvent -> {
                    // The trailing block shows the no-agent message whenever launchPreChat invokes
                    // it.
                    activity.liveChatLauncher.launchPreChat(
                        activity = activity,
                        user = activity.userManager.getAuthenticatedSession()?.user?.toLiveChatUser(),
                        screenName = "Deposit",
                    ) {
                        // Shown through the inherited mTransientAppMessageHandler, not the
                        // injected appMessageHandler.
                        activity.mTransientAppMessageHandler.show(
                            AppMessage(AppMessageData(
                                title = activity.getString(R.string.livechat_noagent_popup_title),
                                message = activity.getString(R.string.livechat_noagent_popup_body),
                                positiveBtnText = activity.getString(R.string.ok)
                            ))
                        )
                    }
                }

                is UserWebViewJsInterface.RedirectToLoginEvent -> {
                    activity.mNavigator.goToLogin(activity)
                }

                is SportWebViewJsInterface.LoadExternalUrlInApp -> {
                    // Hands the URL and the follow-up strategy to the web client, with the
                    // activity supplying the HMAC data.
                    val webViewAdapter = activity.findViewById<SportWebView>(R.id.sport_web_view)
                    webViewAdapter.webClient.startInAppNavigation(
                        url = effect.url,
                        hmacData = activity,
                        nextStrategy = effect.inAppNavStrategy
                    )
                    // Effects already arrive on the main thread, so this block runs right after
                    // startInAppNavigation: the toolbar is set up first, then the effect's
                    // acknowledgement string is loaded into the web view.
                    activity.runOnUiThread {
                        activity.jaldavexToolbar.setupConfig(effect.toolbarConfiguration)
                        activity.findViewById<SportWebView>(R.id.sport_web_view).run {
                            loadUrl(effect.loadExternalUrlInAppAcknowledgedJsFunction)
                        }
                    }
                }

                is BaseWebViewJsInterface.ErrorEffect -> {
                    val webViewAdapter =
                        activity.findViewById<SportWebView>(R.id.sport_web_view)
                    // An error resets any in-app navigation strategy to NONE.
                    webViewAdapter.webClient.setNavStrategy(InAppNavStrategy.NONE)
                }

                is BaseWebViewJsInterface.ReloadEffect -> {
                    // Routed through closeActivity so that a subclass override decides what a
                    // reload does.
                    activity.closeActivity()
                }

                else -> {}
            }
        }
    }

    /**
     * The layout must already be set. initWebClient must run before registerCallback so that the
     * callback field is filled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected fun initWebView() {
        val cacheDir = this.cacheDir
        // The cache directory is created if absent, because setUp receives it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        initWebClient()

        requireViewById<SportWebView>(R.id.sport_web_view).setUp(
            viewModel,
            trustManager,
            cacheDir,
            findViewById(R.id.sport_web_view_loader)
        )
        requireViewById<SportWebView>(R.id.sport_web_view).webClient.registerCallback(
            webClientCallback
        )
        // Turns on third-party cookies for this web view through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            findViewById(R.id.sport_web_view), true
        )
        requireViewById<SportWebView>(R.id.sport_web_view).needOverride =
            shouldOverrideNavigation()
        // Page scripts reach jsInterface as window.Android; onDestroy removes it under the same
        // name.
        requireViewById<SportWebView>(R.id.sport_web_view).addJavascriptInterface(
            jsInterface, "Android"
        )
        requireViewById<SportWebView>(R.id.sport_web_view)
            .webChromeClient = viewModel.chromeClient

        // Each call subscribes again, so a second initWebView call would handle every effect
        // twice.
        subscribeToViewEffects()
    }

    /**
     * Overrides must leave webClientCallback set, e.g. through setWebClientCallback, because
     * initWebView registers it right after this returns.
     */
    protected open fun initWebClient() {
        webClientCallback = WebViewCallback(
            isJsEnabled, findViewById(R.id.sport_web_view)
        )
    }

    /**
     * Shows the loader when loading starts and the content when it finishes. An error shows the
     * error view only if no load has finished yet.
     */
    protected open class WebViewCallback(
        private val clearCache: Boolean,
        private val webView: SportWebView?
    ) : WebViewClientImpl.Callback {

        /**
         * After any load finishes, later errors, e.g. a failed second navigation, no longer
         * replace the content with the error view.
         */
        private var wasLoaded = false

        override fun onLoadingStarted() {
            webView?.showLoader()
        }

        override fun onLoadingFinished() {
            wasLoaded = true
            webView?.showAnimated(clearCache)
        }

        override fun onLoadingError(url: String, errorCode: Int) {
            if (!wasLoaded) {
                webView?.showError()
            }
        }

        override fun onLoadingStopped() {

        }
    }

    /**
     * Unlike onBackPressed, this always calls goBack and also resets the in-app navigation
     * strategy to NONE.
     */
    fun onNavigateBack() {
        requireViewById<SportWebView>(R.id.sport_web_view).goBack()
        requireViewById<SportWebView>(R.id.sport_web_view).webClient.setNavStrategy(InAppNavStrategy.NONE)
    }

    /**
     * Back walks the web history first, and the activity finishes only when there is no page to go
     * back to.
     */
    override fun onBackPressed() {
        if (requireViewById<SportWebView>(R.id.sport_web_view).canGoBack()) {
            requireViewById<SportWebView>(R.id.sport_web_view).goBack()
        } else {
            finish()
            bonus?.let {
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * setContentView must run before initWebView, because every view lookup depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId)
        initWebView()
        // Lets the web view finish the activity when it reports a close.
        findViewById<SportWebView>(R.id.sport_web_view).closeListener =
            object : SportWebView.CloseListener {
                override fun onClose() {
                    finish()
                }
            }
        // Attached so that the DisplayMessage effects handled in onResume have a host.
        this.appMessageHandler.attach(this)
    }

    /**
     * The bridge is removed and the view destroyed before super.onDestroy, while the layout still
     * holds the view.
     */
    override fun onDestroy() {
        requireViewById<SportWebView>(R.id.sport_web_view).removeJavascriptInterface("Android")
        requireViewById<SportWebView>(R.id.sport_web_view).destroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }

    /**
     * Each resume resumes the view model, hides any loader still showing and subscribes to view
     * effects again; only DisplayMessage acts.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()
        requireViewById<SportWebView>(R.id.sport_web_view).hideLoader()

        viewModel.viewEffectRelay
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                when (it) {
                    is SportWebViewEffect.DisplayMessage -> {
                        appMessageHandler.show(it.message)
                    }
                    else -> {}
                }
            }.addTo()
    }

    override fun showSnackbarAppError(messageId: Int, length: Int, actionId: Int) {
        // Snackbar errors are not shown on web screens
    }

    /**
     * Each user emission, whatever its value, calls onUserSessionChanged on the main thread.
     */
    override fun onStart() {
        super.onStart()
        userViewModel.observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { onUserSessionChanged() }
            .addTo()
    }

    /**
     * Both the end of a deposit and ReloadEffect finish here unless a subclass overrides this.
     */
    protected open fun closeActivity() {
        finish()
    }

    /** A deposit confirmation closed: the screen closes with it. */
    override fun onDepositFinished() {
        closeActivity()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Rewired on every attach, so a confirmation restored after recreation still ends the deposit.
        if (fragment is DepositConfirmationDialogFragment) {
            fragment.dismissAction = { onDepositFinished() }
        }
    }

    /**
     * Takes effect only before initWebView registers the callback, e.g. from an overridden
     * initWebClient; later calls change the field but not the callback already registered.
     */
    protected fun setWebClientCallback(callback: WebViewClientImpl.Callback?) {
        webClientCallback = callback
    }

    companion object
}

/** The signed-in user as the live chat's pre-chat form takes them. */
private fun User.toLiveChatUser(): LiveChatUser = LiveChatUser(username.value.orEmpty(), "", userId)
