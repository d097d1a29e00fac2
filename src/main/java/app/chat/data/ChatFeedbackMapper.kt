/*
 * Turns a Sentiment and an optional comment into a feedback request, mapping each mood onto a
 * rating from 1 to 5.
 */
package app.chat.data

import app.chat.model.Sentiment
import com.jaldavex.feature.chat.data.api.ChatFeedbackRequestDto

class ChatFeedbackMapper {

    fun toFeedbackRequest(mood: Sentiment, comment: String?): ChatFeedbackRequestDto {
        return ChatFeedbackRequestDto(
            rating = when (mood) {
                Sentiment.Angry -> 1
                Sentiment.Annoyed -> 2
                Sentiment.Neutral -> 3
                Sentiment.Happy -> 4
                Sentiment.Delighted -> 5
            },
            comment = comment,
        )
    }
}
