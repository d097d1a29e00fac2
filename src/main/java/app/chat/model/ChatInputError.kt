package app.chat.model

/** Why a pre-chat form field (name, email) is refused. */
enum class ChatInputError {
    EMPTY,
    INVALID_PATTERN,
}
