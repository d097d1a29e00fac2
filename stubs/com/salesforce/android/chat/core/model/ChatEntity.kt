// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). A record (e.g. a Case) that the chat creates,
// with its fields.
package com.salesforce.android.chat.core.model

class ChatEntity private constructor(
    val salesforceObjectType: String,
    val linkToTranscriptField: String?,
    val showOnCreate: Boolean,
    val chatEntityFields: List<ChatEntityField>,
) {
    class Builder {
        private var linkToTranscriptField: String? = null
        private var showOnCreate = false
        private val fields = mutableListOf<ChatEntityField>()

        fun linkToTranscriptField(field: String) = apply { linkToTranscriptField = field }
        fun showOnCreate(value: Boolean) = apply { showOnCreate = value }
        fun addChatEntityField(field: ChatEntityField) = apply { fields.add(field) }

        fun build(salesforceObjectType: String): ChatEntity =
            ChatEntity(salesforceObjectType, linkToTranscriptField, showOnCreate, fields.toList())
    }
}
