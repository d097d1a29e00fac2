// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). A text field of the pre-chat form, sent under
// its key; it starts with initialValue.
package com.salesforce.android.chat.ui.model

import com.salesforce.android.chat.core.model.ChatUserData

class PreChatTextInputField private constructor(
    val label: String,
    key: String,
    initialValue: String?,
    val isRequired: Boolean,
) : ChatUserData(key, initialValue, true) {
    class Builder {
        private var required = false
        private var initialValue: String? = null

        fun required(value: Boolean) = apply { required = value }
        fun initialValue(value: String?) = apply { initialValue = value }

        fun build(label: String, key: String): PreChatTextInputField =
            PreChatTextInputField(label, key, initialValue, required)
    }
}
