package app.betting.model2

/**
 * Why opening a shared bet slip failed.
 */
enum class BrisaVanError {
    EXPIRED_TOKEN,
    TECHNICAL_ISSUE,
}
