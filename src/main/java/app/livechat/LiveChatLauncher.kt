/*
 * Opens the Salesforce pre-chat form and, once the UI client is ready, starts a chat session while
 * reporting analytics and calling back when no agent can take the chat. launchPreChat picks the
 * organisation and endpoint by build mode, builds the configuration from ChatEntityFactory, and
 * creates the client asynchronously. The PreForm screen is tracked right away, while the listeners
 * are attached only inside the client's result callback, before the session starts.
 */
package app.livechat

import android.app.Activity
import build.constants.AppBuildMode
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.PreChatUIListener
import customerservice.analytics.CustomerServiceAnalytics

class LiveChatLauncher(
    private val chatBuilder: ChatEntityFactory,
    private val analyticsManager: CustomerServiceAnalytics,
    private val appBuildMode: AppBuildMode,
    private val salesforceButtonId: SalesforceButtonId,
) {
    companion object {
        private const val LiveAgentUrlDev = "d.la1-c1cs-cdg.salesforceliveagent.com"
        private const val LiveAgentUrlProd = "d.la1-c1-frf.salesforceliveagent.com"

        private const val LiveAgentOrgIdDev = ("DEV_ORG_ID_PLACEHOLDER")
        private const val LiveAgentOrgIdProd = "PROD_ORG_ID_PLACEHOLDER"
        private const val LiveAgentDeploymentId = "DEPLOYMENT_ID_PLACEHOLDER"
    }

    fun launchPreChat(
        activity: Activity,
        user: LiveChatUser?,
        screenName: String,
        onNoAgentsAvailable: () -> Unit
    ) {
         // Only DEBUG builds use the development organisation and endpoint; every other build mode
         // falls back to production, so a newly added mode also goes to production.
         val orgId = when (appBuildMode) {
        AppBuildMode.DEBUG -> LiveAgentOrgIdDev
        else -> LiveAgentOrgIdProd
        }
        val liveAgentUrl = when (appBuildMode) {
            AppBuildMode.DEBUG -> LiveAgentUrlDev
            else -> LiveAgentUrlProd
        }

        val applicationContext = activity.applicationContext
        // The factory receives the Activity itself for string lookups, while the client below is
        // created with the application context.
        val chatConfiguration = ChatConfiguration.Builder(
            orgId,
            salesforceButtonId.value,
            LiveAgentDeploymentId,
            liveAgentUrl
        ).chatUserData(chatBuilder.preChatFields(activity, user))
            .chatEntities(chatBuilder.launchFlowChatEntities())
            .build()

        val chatConfigurationBF = ChatUIConfiguration.Builder()
            .chatConfiguration(chatConfiguration)
            .build()

        val chatClient = ChatUI.configure(chatConfigurationBF)
            .createClient(applicationContext)

        // Runs only after the client has been created; screenName and onNoAgentsAvailable are
        // captured here for the listeners.
        chatClient.onResult { _, chatUIClient: ChatUIClient ->
            chatUIClient.addPreChatUIListener(object : PreChatUIListener {
                override fun onPreChatCancelled() {}

                // Submitting the form tracks the Chat screen and sends a CHAT customer service
                // event tagged with the caller's screen name; cancelling does nothing.
                override fun onPreChatSubmitted() {
                    analyticsManager.trackOpenScreen("LiveChat/Chat")
                    analyticsManager.sendCustomerServiceEvent(
                        CustomerServiceAnalytics.CustomerServiceChannel.CHAT,
                        screenName
                    )
                }
            })
            chatUIClient.addSessionStateListener(object : SessionStateListener {
                override fun onSessionEnded(chatEndReason: ChatEndReason) {
                    // Both no agents and network errors call onNoAgentsAvailable; any other end
                    // reason returns without a callback.
                    if (chatEndReason != ChatEndReason.NoAgentsAvailable &&
                        chatEndReason != ChatEndReason.NetworkError
                    ) {
                        return
                    }
                    onNoAgentsAvailable()
                }

                override fun onSessionStateChange(chatSessionState: ChatSessionState) {}
            })
            chatUIClient.startChatSession(activity)
        }

        analyticsManager.trackOpenScreen("LiveChat/PreForm")
    }
}
