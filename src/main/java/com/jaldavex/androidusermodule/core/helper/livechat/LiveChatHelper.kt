/*
 * Opens a Salesforce live chat session. Subclasses supply the pre-chat builder and the value
 * placed after the org id in the chat configuration. openLiveChat combines fixed org, deployment
 * and pod constants with the builder's user data and Case entity, configures ChatUI and then
 * creates the client asynchronously. When the client is ready, listeners for analytics and session
 * end are attached before the session starts, so no early event is missed. A User extension builds
 * the UserLiveChat that the builder reads.
 */
package com.jaldavex.androidusermodule.core.helper.livechat

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jaldavex.common.localization.LocalizationHelper
import com.jaldavex.core.analytics.AnalyticsManager
import com.jaldavex.user.domain.user.User
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.PreChatUIListener
import com.salesforce.android.service.common.utilities.control.Async
import java.security.NoSuchAlgorithmException

abstract class LiveChatHelper {
    /**
     * Strategy used by openLiveChat, which calls prepareChatUserData first and then
     * prepareChatEntities on the same instance.
     */
    interface LivePreChatBuilder {
        @Throws(NoSuchAlgorithmException::class)
        fun prepareChatUserData(context: Context, userLiveChat: UserLiveChat?): List<ChatUserData>
        fun prepareChatEntities(): List<ChatEntity>
    }

    companion object {
        /**
         * openLiveChat uses ORG_ID, DEPLOYMENT_ID and LIVE_AGENT_POD.
         */
        const val ORG_ID = "YOUR_SALESFORCE_ORG_ID"
        private const val DEBUG_ORG_ID = "YOUR_SALESFORCE_DEBUG_ORG_ID"
        const val DEPLOYMENT_ID = "YOUR_SALESFORCE_DEPLOYMENT_ID"
        const val LIVE_AGENT_POD = "d.la1-c1-frf.salesforceliveagent.com"
        private const val DEBUG_LIVE_AGENT_POD = "d.la1-c2cs-frf.salesforceliveagent.com"

        const val BUTTON_ID_COM_FR = "YOUR_SALESFORCE_BUTTON_ID_COM_FR"
        const val BUTTON_ID_COM_BR = "YOUR_SALESFORCE_BUTTON_ID_COM_BR"
        const val BUTTON_ID_COM_CZ = "YOUR_SALESFORCE_BUTTON_ID_COM_CZ"
        const val BUTTON_ID_COM_DE = "YOUR_SALESFORCE_BUTTON_ID_COM_DE"
        const val BUTTON_ID_COM_EN = "YOUR_SALESFORCE_BUTTON_ID_COM_EN"
        const val BUTTON_ID_COM_ES = "YOUR_SALESFORCE_BUTTON_ID_COM_ES"
        const val BUTTON_ID_COM_HU = "YOUR_SALESFORCE_BUTTON_ID_COM_HU"
        const val BUTTON_ID_COM_NL = "YOUR_SALESFORCE_BUTTON_ID_COM_NL"
        const val BUTTON_ID_COM_PL = "YOUR_SALESFORCE_BUTTON_ID_COM_PL"
        const val BUTTON_ID_COM_SE = "YOUR_SALESFORCE_BUTTON_ID_COM_SE"
        const val BUTTON_ID_EXPEKT_EN = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_EN"
        const val BUTTON_ID_EXPEKT_FI = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_FI"
        const val BUTTON_ID_EXPEKT_DE = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_DE"
        const val BUTTON_ID_EXPEKT_NL = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_NL"
        const val BUTTON_ID_EXPEKT_SE = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_SE"
        const val BUTTON_ID_EXPEKT_NO = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_NO"
        const val BUTTON_ID_EXPEKT_PL = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_PL"
        const val BUTTON_ID_EXPEKT_CZ = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_CZ"
        const val BUTTON_ID_EXPEKT_SE_SE = "YOUR_SALESFORCE_BUTTON_ID_EXPEKT_SE_SE"
        const val BUTTON_ID_IT_IT = "YOUR_SALESFORCE_BUTTON_ID_IT_IT"
        const val BUTTON_ID_FR_FR = "YOUR_SALESFORCE_BUTTON_ID_FR_FR"
        const val BUTTON_ID_PT_PT = "YOUR_SALESFORCE_BUTTON_ID_PT_PT"
    }

    /**
     * Called once per openLiveChat call.
     */
    protected abstract fun getLivePreChatBuilder(): LivePreChatBuilder
    protected abstract fun getSalesforceAppId(): String

    /**
     * Keeps only the language part of the current locale, so fr-FR gives "fr".
     */
    protected fun getLanguageCode(): String = LocalizationHelper.getCurrentLocale().language.lowercase()

    /**
     * NoSuchAlgorithmException escapes from prepareChatUserData before any UI or client is
     * created.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun openLiveChat(
        activity: FragmentActivity,
        analyticsManager: AnalyticsManager,
        userLiveChat: UserLiveChat?,
        screenName: String,
        onNoAgentsAvailable: () -> Unit = {}
    ) {
        // The subclass value is the second constructor argument, between the org and deployment
        // ids.
        val chatConfigurationBuilder = ChatConfiguration.Builder(ORG_ID, getSalesforceAppId(), DEPLOYMENT_ID, LIVE_AGENT_POD)
        // User data and entities are built on each call, so a chat always reflects the
        // userLiveChat passed in now.
        val chatConfiguration = getLivePreChatBuilder().let { liveChatBuilder ->
            chatConfigurationBuilder
                .chatUserData(liveChatBuilder.prepareChatUserData(activity, userLiveChat))
                .chatEntities(liveChatBuilder.prepareChatEntities())
                .build()
        }
        val apiRequest = ChatUI.configure(ChatUIConfiguration.Builder().chatConfiguration(chatConfiguration).build())

        // The handler runs later, once the client exists; openLiveChat returns before that.
        apiRequest.createClient(activity.applicationContext).onResult(object : Async.ResultHandler<ChatUIClient> {
            override fun handleResult(result: Async<*>, chatUiClient: ChatUIClient) {
                chatUiClient.addPreChatUIListener(object : PreChatUIListener {
                    override fun onPreChatCancelled() {}

                    // Analytics fire only on submit; cancelling the form records nothing.
                    override fun onPreChatSubmitted() {
                        analyticsManager.trackScreen("LiveChat/Chat")
                        analyticsManager.trackContact(AnalyticsManager.ContactType.CHAT, screenName)
                    }
                })

                chatUiClient.addSessionStateListener(object : SessionStateListener {
                    override fun onSessionStateChange(state: ChatSessionState) {}
                    // Only NoAgentsAvailable and NetworkError call the callback; every other end
                    // reason is ignored.
                    override fun onSessionEnded(reason: ChatEndReason) {
                        if (reason == ChatEndReason.NoAgentsAvailable || reason == ChatEndReason.NetworkError) {
                            onNoAgentsAvailable.invoke()
                        }
                    }
                })

                // Started last so that both listeners are already registered.
                chatUiClient.startChatSession(activity)
            }
        })
        // Tracked immediately, before the async client is ready, so it is recorded even if the
        // chat never opens.
        analyticsManager.trackScreen("LiveChat/PreForm")
    }
}

/**
 * Maps a User to the chat data read by the pre-chat builder.
 */
fun User.toLiveChatUser(): UserLiveChat {
    // Unchecked cast that throws ClassCastException if token.auth is null or not a String.
    val liveChatToken = token.auth as String
    val userId = this.userId
    val segment = this.segment

    // The second constructor argument is always an empty string here.
    return UserLiveChat(liveChatToken, "", userId, segment)
}
