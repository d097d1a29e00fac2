package app.chat.model

/**
 * The mood a user gives the chat in its feedback, from worst to best.
 */
enum class Sentiment {
    Angry,
    Annoyed,
    Neutral,
    Happy,
    Delighted
}
