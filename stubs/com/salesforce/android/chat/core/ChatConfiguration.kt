// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). Where the chat request goes (organization,
// button, deployment, live-agent host) and what it carries.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatUserData

class ChatConfiguration private constructor(
    val organizationId: String,
    val buttonId: String,
    val deploymentId: String,
    val liveAgentPod: String,
    val chatUserData: List<ChatUserData>,
    val chatEntities: List<ChatEntity>,
) {
    class Builder(
        private val organizationId: String,
        private val buttonId: String,
        private val deploymentId: String,
        private val liveAgentPod: String,
    ) {
        private var chatUserData: List<ChatUserData> = emptyList()
        private var chatEntities: List<ChatEntity> = emptyList()

        fun chatUserData(data: List<ChatUserData>) = apply { chatUserData = data.toList() }
        fun chatEntities(entities: List<ChatEntity>) = apply { chatEntities = entities.toList() }

        fun build(): ChatConfiguration = ChatConfiguration(
            organizationId, buttonId, deploymentId, liveAgentPod, chatUserData, chatEntities,
        )
    }
}
