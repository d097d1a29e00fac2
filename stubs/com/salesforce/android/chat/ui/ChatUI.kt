// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). Entry point: configure, then createClient hands
// over the client (at once: the stand-in has nothing to load).
package com.salesforce.android.chat.ui

import android.content.Context
import com.salesforce.android.service.common.utilities.control.Async

class ChatUI private constructor(private val configuration: ChatUIConfiguration) {

    fun createClient(context: Context): Async<ChatUIClient> =
        Async.create<ChatUIClient>().setResult(ChatUIClient(configuration))

    companion object {
        @JvmStatic
        fun configure(configuration: ChatUIConfiguration): ChatUI = ChatUI(configuration)
    }
}
