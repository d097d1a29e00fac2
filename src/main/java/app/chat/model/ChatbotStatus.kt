package app.chat.model

/**
 * Whether the support chat takes conversations now.
 */
enum class ChatbotStatus {
    Open,
    Closed
}
