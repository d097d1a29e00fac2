// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). Told when the user sends or cancels the
// pre-chat form.
package com.salesforce.android.chat.ui

interface PreChatUIListener {
    fun onPreChatSubmitted()

    fun onPreChatCancelled()
}
