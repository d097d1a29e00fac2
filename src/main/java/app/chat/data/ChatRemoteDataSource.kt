/*
 * Wraps the chat Retrofit interface so callers can make chat requests without touching Retrofit.
 * Each suspend method passes its arguments to the matching ChatApi call and returns that call's
 * result unchanged. Exceptions from a call are not caught here.
 */
package app.chat.data

import com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto
import com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto
import com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto
import com.jaldavex.feature.chat.data.api.ChatbotStatusResponseDto
import retrofit2.Retrofit

class ChatRemoteDataSource(private val retrofit: Retrofit) {

    /**
     * The service is created from retrofit on first use, and that same instance serves every later
     * call.
     */
    private val service: ChatApi by lazy { createService() }

    private fun createService(): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }

    suspend fun getStatus(): ChatbotStatusResponseDto {
        return service.getStatus()
    }

    suspend fun sendFeedback(
        sessionId: String,
        dto: ChatFeedbackRequestDto,
    ): ChatInteractionResponseDto {
        return service.postFeedback(sessionId, dto)
    }

    suspend fun sendInteraction(
        dto: ChatInteractionRequestDto,
    ): ChatInteractionResponseDto {
        return service.postInteraction(dto)
    }

    suspend fun deleteInteraction(sessionId: String) {
        service.deleteInteraction(sessionId)
    }
}
