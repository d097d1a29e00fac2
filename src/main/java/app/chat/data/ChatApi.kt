/*
 * Declares the Retrofit endpoints for reading chat status, posting an interaction, sending
 * feedback on a session and deleting a session. Each call suspends, and Retrofit converts the
 * response body into the declared DTO.
 */
package app.chat.data

import com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto
import com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto
import com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto
import com.jaldavex.feature.chat.data.api.ChatbotStatusResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    @GET("v1/chat/status")
    suspend fun getStatus(): ChatbotStatusResponseDto

    @POST("v1/chat/interactions")
    suspend fun postInteraction(
        @Body request: ChatInteractionRequestDto,
    ): ChatInteractionResponseDto

    /**
     * The sessionId argument fills the {sessionId} path segment. The reply has the same DTO type
     * as a posted interaction.
     */
    @POST("v1/chat/interactions/{sessionId}/feedback")
    suspend fun postFeedback(
        @Path("sessionId") sessionId: String,
        @Body feedback: ChatFeedbackRequestDto,
    ): ChatInteractionResponseDto

    @DELETE("v1/chat/interactions/{sessionId}")
    suspend fun deleteInteraction(
        @Path("sessionId") sessionId: String,
    )
}
