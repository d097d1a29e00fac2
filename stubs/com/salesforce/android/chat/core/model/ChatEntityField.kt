// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). A field of a record that the chat creates or
// looks up, filled from the ChatUserData of the same key.
package com.salesforce.android.chat.core.model

class ChatEntityField private constructor(
    val fieldName: String,
    val chatUserData: ChatUserData,
    val doCreate: Boolean,
    val doFind: Boolean,
    val isExactMatch: Boolean,
) {
    class Builder {
        private var doCreate = false
        private var doFind = false
        private var isExactMatch = false

        fun doCreate(value: Boolean) = apply { doCreate = value }
        fun doFind(value: Boolean) = apply { doFind = value }
        fun isExactMatch(value: Boolean) = apply { isExactMatch = value }

        fun build(fieldName: String, chatUserData: ChatUserData): ChatEntityField =
            ChatEntityField(fieldName, chatUserData, doCreate, doFind, isExactMatch)
    }
}
