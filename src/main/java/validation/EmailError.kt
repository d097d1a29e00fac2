package validation

/**
 * Why a typed e-mail address is refused.
 */
enum class EmailError {
    EMPTY,
    INVALID_EMAIL
}
