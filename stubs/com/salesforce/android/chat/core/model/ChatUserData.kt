// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). One value sent with the chat request
// (key, value, whether the agent sees it); the pre-chat form fields are ChatUserData too.
package com.salesforce.android.chat.core.model

open class ChatUserData @JvmOverloads constructor(
    val agentLabel: String,
    var value: Any? = null,
    val isDisplayedToAgent: Boolean = false,
)
