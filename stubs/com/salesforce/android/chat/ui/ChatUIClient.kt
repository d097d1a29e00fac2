// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). The chat client. The live-agent service that
// the SDK talks to is not part of this stand-in, so a session started here connects to nothing:
// its listeners see it connect, end and disconnect with ChatEndReason.NetworkError, which the app
// reports as "no chat could be held".
package com.salesforce.android.chat.ui

import android.app.Activity
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState

class ChatUIClient internal constructor(val configuration: ChatUIConfiguration) {
    private val preChatUIListeners = mutableListOf<PreChatUIListener>()
    private val sessionStateListeners = mutableListOf<SessionStateListener>()

    fun addPreChatUIListener(listener: PreChatUIListener): ChatUIClient = apply { preChatUIListeners.add(listener) }

    fun addSessionStateListener(listener: SessionStateListener): ChatUIClient = apply { sessionStateListeners.add(listener) }

    fun startChatSession(activity: Activity) {
        val listeners = sessionStateListeners.toList()
        listeners.forEach { it.onSessionStateChange(ChatSessionState.Connecting) }
        listeners.forEach { it.onSessionStateChange(ChatSessionState.Ending) }
        listeners.forEach { it.onSessionEnded(ChatEndReason.NetworkError) }
        listeners.forEach { it.onSessionStateChange(ChatSessionState.Disconnected) }
    }
}
