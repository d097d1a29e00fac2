// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). The states a chat session goes through.
package com.salesforce.android.chat.core.model

enum class ChatSessionState {
    Connecting,
    Ending,
    Disconnected,
}
