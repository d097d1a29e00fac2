// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). The chat screen's configuration: the chat
// request it starts.
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.core.ChatConfiguration

class ChatUIConfiguration private constructor(val chatConfiguration: ChatConfiguration?) {
    class Builder {
        private var chatConfiguration: ChatConfiguration? = null

        fun chatConfiguration(configuration: ChatConfiguration) = apply { chatConfiguration = configuration }

        fun build(): ChatUIConfiguration = ChatUIConfiguration(chatConfiguration)
    }
}
