// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). A pick-list field of the pre-chat form; the
// chosen option's value is sent under the field's key.
package com.salesforce.android.chat.ui.model

import com.salesforce.android.chat.core.model.ChatUserData

class PreChatPickListField private constructor(
    val label: String,
    key: String,
    val options: List<Option>,
    val isRequired: Boolean,
) : ChatUserData(key, null, true) {
    class Option(val label: String, val value: String)

    class Builder {
        private val options = mutableListOf<Option>()
        private var required = false

        fun addOption(option: Option) = apply { options.add(option) }
        fun required(value: Boolean) = apply { required = value }

        fun build(label: String, key: String): PreChatPickListField =
            PreChatPickListField(label, key, options.toList(), required)
    }
}
