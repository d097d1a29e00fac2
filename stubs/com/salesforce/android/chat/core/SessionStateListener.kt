// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). Told of each state change of a chat session
// and of its end, with the reason.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState

interface SessionStateListener {
    fun onSessionStateChange(chatSessionState: ChatSessionState)

    fun onSessionEnded(chatEndReason: ChatEndReason)
}
