/*
 * Hosts the chat feature in one activity whose Compose screen switches between a status, a
 * pre-chat and a chat route based on the observed chat session. The first session value picks the
 * start route. Later values either replace the whole back stack with the matching route or, when
 * the session becomes null, close the activity. Screen effects either open an external web page,
 * which removes an application-wide lifecycle callback, or collapse the activity, which registers
 * that callback. A flag shared by all instances keeps the callback registered at most once.
 */
package com.jaldavex.feature.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import chat.di.ChatInjectors
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.ui.chat.ChatRoute
import com.jaldavex.feature.chat.ui.chat.ChatEffect
import com.jaldavex.feature.chat.ui.chat.chatDestination
import com.jaldavex.feature.chat.ui.prechat.PreChatRoute
import com.jaldavex.feature.chat.ui.prechat.PreChatUiAction
import com.jaldavex.feature.chat.ui.prechat.prechatDestination
import com.jaldavex.feature.chat.ui.status.StatusNavigationEvent
import com.jaldavex.feature.chat.ui.status.StatusRoute
import com.jaldavex.feature.chat.ui.status.statusDestination
import com.jaldavex.tactics.themes.TacticsTheme
import app.chat.model.ChatState
import externallink.ExternalLinkNavigator
import app.text.style.screenBackground
import webview3.PathLink
import webview3.SectionType
import webview3.WebUrl
import java.util.concurrent.atomic.AtomicBoolean

class ChatActivity : FragmentActivity() {

    /**
     * Assigned through the ChatActivityInjector setters, and must be set before setContent runs,
     * because Content reads them and reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observeChatSessionUseCase: ObserveChatUseCase
    lateinit var navigator: ExternalLinkNavigator
    /**
     * Registered on the application rather than on the activity, so it keeps receiving callbacks
     * after this activity finishes. It is added on collapse and removed when the session ends or
     * an external page opens.
     */
    lateinit var activityLifecycleCallbacks: ActivationCodeComponent

    @Composable
    private fun Content() {
        val navController = rememberNavController()
        val session by observeChatSessionUseCase.observe()
            .collectAsStateWithLifecycle()
        // Computed once from the first collected session, so later sessions never change the start
        // destination; the effect below handles them. Example: a first Prechat value starts on the
        // pre-chat route, a first null on the status route.
        val destination = remember { resolveSessionTitleText(session) }
        // Lets the effect skip its first run, because that session is the one the start
        // destination already came from.
        var isInitialCollection by remember { mutableStateOf(true) }

        // Restarts each time session changes to a value not equal to the previous one.
        LaunchedEffect(session) {
            // The first value already defines the start destination
            if (isInitialCollection) {
                isInitialCollection = false
                return@LaunchedEffect
            }
            // A session that ends after the screen has started finishes the activity. A null first
            // value, by contrast, shows the status route.
            if (session == null) {
                unregisterAndFinish()
                return@LaunchedEffect
            }
            val title = resolveSessionTitleText(session)
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            // Different session values can map to the same route, for example two Chatting states;
            // navigating again would rebuild the screen already shown.
            if (currentRoute == title) {
                return@LaunchedEffect
            }

            // Clears the whole back stack before showing the new route
            navController.navigate(title) {
                // With nothing left below it, Back from the new route leaves the activity instead
                // of returning to an older screen.
                popUpTo(0) {
                    inclusive = true
                }
            }
        }

        Box(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .background(MaterialTheme.colors.screenBackground),
            contentAlignment = Alignment.TopStart,
        ) {
            // imePadding keeps focused input above the keyboard, while the Box's systemBarsPadding
            // keeps content clear of the transparent edge-to-edge bars.
            NavHost(
                navController = navController,
                startDestination = destination,
                modifier = Modifier.imePadding(),
                builder = ::buildNavHost,
            )
        }
    }

    /**
     * Each destination gets a lambda that forwards its screen effects to the matching handler
     * below.
     */
    private fun buildNavHost(builder: NavGraphBuilder) {
        builder.statusDestination { effect -> onChatStatusViewEffect(effect) }
        builder.prechatDestination { effect -> onPrechatViewEffect(effect) }
        builder.chatDestination { effect -> onChatViewEffect(effect) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Because the bars are transparent and drawn over, Content has to apply systemBarsPadding
        // itself.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // Must run before setContent, because Content reads the injected lateinit fields.
        ChatInjectors.component(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                Content()
            }
        }
    }

    /**
     * Used when the session is over or the user leaves for a web page, so the application callback
     * is dropped along with the activity.
     */
    private fun unregisterAndFinish() {
        unregisterLifecycleCallbacks()
        finish()
    }

    /**
     * Used on collapse: the activity finishes, but the callback stays registered on the
     * application.
     */
    private fun registerAndFinish() {
        registerLifecycleCallbacks()
        finish()
    }

    private fun registerLifecycleCallbacks() {
        // getAndSet returns the old value, so only the call that flips false to true registers. A
        // later collapse from another instance finds true and does nothing.
        if (!lifecycleCallbacksRegistered.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
    }

    private fun unregisterLifecycleCallbacks() {
        // Only the call that flips true to false unregisters. Repeated calls are no-ops, as in
        // GoToFaq, where navigateTo has already unregistered before unregisterAndFinish runs.
        if (lifecycleCallbacksRegistered.getAndSet(false)) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
    }

    private fun onChatStatusViewEffect(event: StatusNavigationEvent) {
        // Close only finishes and leaves the callback registration as it is.
        when (event) {
            is StatusNavigationEvent.Close -> finish()
            is StatusNavigationEvent.GoToFaq -> {
                navigateTo(faqLink(null))
                unregisterAndFinish()
            }
        }
    }

    private fun onPrechatViewEffect(effect: PreChatUiAction) {
        when (effect) {
            is PreChatUiAction.Collapse -> {
                registerAndFinish()
            }

            is PreChatUiAction.GoToTermsAndConditions -> {
                navigateToTermsAndConditions()
            }
        }
    }


    private fun onChatViewEffect(effect: ChatEffect) {
        when (effect) {
            is ChatEffect.Collapse -> {
                registerAndFinish()
            }

            is ChatEffect.GoToFaq -> {
                navigateTo(faqLink(effect.articleId))
                unregisterAndFinish()
            }

            is ChatEffect.GoToPublicWebPage -> {
                navigateTo(PathLink(effect.urlSuffix))
            }

            is ChatEffect.GoToTermsAndConditions -> {
                navigateToTermsAndConditions()
            }
        }
    }

    /**
     * Removes the application callback before opening the external target. The activity stays open
     * unless the caller finishes it: GoToFaq does, while GoToPublicWebPage and the terms links do
     * not.
     */
    private fun navigateTo(destination: WebUrl) {
        unregisterLifecycleCallbacks()
        navigator.openExternalUrl(this, destination)
    }

    /** The FAQ page, or one of its articles. */
    private fun faqLink(articleId: Int?): WebUrl =
        articleId?.let { PathLink("${SectionType.FAQ.url}/$it") } ?: SectionType.FAQ

    private fun navigateToTermsAndConditions() {
        navigateTo(SectionType.TERMANDCONDITIONS_CHAT)
    }

    /**
     * Maps the session to its route: Chatting to chat, Prechat to pre-chat, null to status. Both
     * the start destination and later navigation depend on this mapping.
     */
    private fun resolveSessionTitleText(chatState: ChatState?): String {
        return when (chatState) {
            is ChatState.Chatting -> ChatRoute.INSTANCE.route
            is ChatState.Prechat -> PreChatRoute.INSTANCE.route
            null -> StatusRoute.INSTANCE.route
        }
    }

    companion object {
        /**
         * Carries no extras; the screen shown is decided by the session, not by the intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChatActivity::class.java)
        }

        // Shared by all instances so the callbacks are registered at most once
        private val lifecycleCallbacksRegistered = AtomicBoolean(false)
    }
}
