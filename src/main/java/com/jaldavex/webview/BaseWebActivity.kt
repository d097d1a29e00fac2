/*
 * Hosts a Compose web view screen and turns events from three sources (the web view model, the
 * header view model and the JavaScript bridge) into web view commands, navigation or a live chat
 * launch. Subclasses supply the header and web view models, and the web client is built from the
 * web view model so that its load events flow back into it. Header icons and bridge finish
 * requests become Back or Close commands on the web view model, whose effects return through
 * handleEffect to finish the activity or go back.
 */
package com.jaldavex.webview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.LocalizedActivity
import app.livechat.LiveChatLauncher
import app.livechat.LiveChatUser
import analytics7.AnalyticsTracker
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.HeaderAction
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.NavigationIcon
import com.jaldavex.toolbar.ToolbarBase
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.jaldavex.webview.bridge.BaseWebViewJsInterface
import com.jaldavex.webview.bridge.BridgeAction
import com.jaldavex.webview.ui.WebViewComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jaldavex.architecture.extensions.observeViewEffects
import javax.inject.Inject
import navigation.Navigator
import navigation.NavigationStrategy
import webview2.InAppWebViewClient
import webview3.SectionType
import app.transientmessage.TransientAppMessage
import app.transientmessage.showInFragmentHost

abstract class BaseWebActivity : LocalizedActivity() {

    @Inject
    lateinit var userManager: SessionManager

    @Inject
    lateinit var liveChatHelper: LiveChatLauncher

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var jsInterface: BaseWebViewJsInterface

    @Inject
    lateinit var pictureInPictureManager: PictureInPictureManager

    /**
     * Only TitleHeaderViewModel and MainHeaderViewModel have their effects observed in onCreate;
     * any other ToolbarBase is still rendered but its effects are not handled.
     */
    protected abstract val toolbarViewModel: ToolbarBase<*, *>

    protected abstract val webViewModel: BaseWebViewModel

    /**
     * First read inside setContent, and createViewModel reads webViewModel, so a subclass must
     * have webViewModel available by the time onCreate runs.
     */
    private val viewModel: InAppWebViewClient by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off fitting the decor to system windows, so content can be laid out under the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            TacticsTheme {
                WebViewComponent(
                    baseWebViewModel = webViewModel,
                    headerViewModel = toolbarViewModel,
                    jsInterface = jsInterface,
                    baseWebViewClient = viewModel,
                )
            }
        }

        webViewModel.observeViewEffects(this) { viewEffect -> handleEffect(viewEffect) }

        when (val toolbar = toolbarViewModel) {
            is TitleHeaderViewModel -> toolbar.observeViewEffects(this) { icon ->
                    when (icon as NavigationIcon) {
                        NavigationIcon.BackIcon.INSTANCE ->
                            webViewModel.handleAction(WebViewCommand.BackCommand.instance)

                        NavigationIcon.CloseIcon.INSTANCE ->
                            webViewModel.handleAction(WebViewCommand.CloseCommand.instance)
                    }
            }

            is MainHeaderViewModel -> toolbar.observeViewEffects(this) { event ->
                    if (event is HeaderAction.GoBack) {
                        webViewModel.handleAction(WebViewCommand.BackCommand.instance)
                    }
            }
        }

        collectBridgeActions()
    }

    /**
     * Only stores the pending URL and strategy on the web client; nothing is loaded by this call.
     */
    protected fun navigateToInAppUrl(
        futureInAppUrl: String,
        navStrategy: NavigationStrategy
    ) {
        viewModel.setFutureInAppUrl(futureInAppUrl)
        viewModel.setNavStrategy(navStrategy)
    }

    open fun createViewModel(): InAppWebViewClient {
        // The default client forwards each of its load events to webViewModel.onLoadEvent;
        // overrides must keep that link if the web view model relies on it.
        return InAppWebViewClient(onWebClientEvent = webViewModel::onLoadEvent)
    }

    open fun handleEffect(effect: ViewEffect) {
        when (effect) {
            ViewEffect.Close -> finish()

            ViewEffect.NavigateBack -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                onBackPressedDispatcher.onBackPressed()
            }

            is ViewEffect.JavascriptEffect -> {
                // Nothing to do: the web view component runs these
            }
       }
    }

    private fun collectBridgeActions() {
        lifecycleScope.launch {
            // CREATED is only left on destroy, so collection runs for the whole life of the
            // activity, including while it is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                jsInterface.viewEffects.collect { action ->
                    when (action) {
                        is BridgeAction.DisableInAppNavigationAction -> {
                            // This clears any strategy set earlier by navigateToInAppUrl.
                            viewModel.setNavStrategy(NavigationStrategy.NONE)
                        }

                        is BridgeAction.FinishActivityAction -> {
                            // Routed through the web view model, the same way as the close icon,
                            // rather than calling finish directly.
                            webViewModel.handleAction(WebViewCommand.CloseCommand.instance)
                        }

                        is BridgeAction.OpenLiveChatAction -> {
                            // In picture-in-picture the window is closed first and the chat is
                            // opened after a short delay; otherwise the chat opens at once.
                            if (pictureInPictureManager.isPictureInPicture) {
                                pictureInPictureManager.close()
                                scheduleLiveChatSetup()
                            } else {
                                initLiveChat()
                            }
                        }

                        is BridgeAction.NavigateToFaqAction -> {
                            navigator.navigateToSection(
                                this@BaseWebActivity,
                                SectionType.FAQ
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initLiveChat() {
        // An empty screen name is sent when no screen has been tracked.
        val screenName = AnalyticsTracker.lastScreen ?: ""
        // The user is null when there is no authenticated session.
        val currentUser = userManager.getAuthenticatedSession()?.user?.toLiveChatUser()

        liveChatHelper.launchPreChat(
            activity = this,
            user = currentUser,
            screenName = screenName,
            onNoAgentsAvailable = { showAlertDialog() }
        )
    }

    /**
     * A null username becomes an empty string, and the second argument is always empty.
     */
    private fun User.toLiveChatUser(): LiveChatUser = LiveChatUser(
        this.username.value.orEmpty(),
        "",
        this.userId
    )

    /**
     * Shown only when the live chat launcher reports that no agents are available.
     */
    private fun showAlertDialog() {
        val message = TransientAppMessage.createNegativeOnly(
            title = getString(R.string.live_chat_dialog_title),
            message = getString(R.string.live_chat_dialog_message),
            btnText = getString(R.string.live_chat_dialog_dismiss)
        )

        showInFragmentHost(message)
    }

    private fun scheduleLiveChatSetup() {
        // Opens the live chat shortly after picture-in-picture has been closed.
        // lifecycleScope is cancelled when the activity is destroyed, so a pending opening is dropped.
        lifecycleScope.launch {
            delay(200L)
            initLiveChat()
        }
    }

}
