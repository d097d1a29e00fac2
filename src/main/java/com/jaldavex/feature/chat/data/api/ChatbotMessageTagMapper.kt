/*
 * Translates interaction response tags into the chat model's chatbot tags for the repository.
 */
package com.jaldavex.feature.chat.data.api

import app.chat.model.ChatMessage.ChatbotMessage.ChatbotTag

 class ChatbotMessageTagMapper
 constructor(

) {
    // The when has no else branch, so a tag added to the response enum stops compiling until it is
    // mapped here.
    fun toMood(dto: ChatInteractionResponseDto.Tag):  ChatbotTag {
        return when(dto) {
            ChatInteractionResponseDto.Tag.COMPLEXITY_ISSUE ->  ChatbotTag.COMPLEXITY
            ChatInteractionResponseDto.Tag.REQUEST_AGENT ->  ChatbotTag.REQUEST_AGENT
            ChatInteractionResponseDto.Tag.SAFER_GAMING ->  ChatbotTag.SAFER_GAMING
        }
    }
}
