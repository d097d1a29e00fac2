package validation

/**
 * Why a typed name is refused: a character that names can't hold, or a wrong length.
 */
enum class NameError {
    INVALID_CHARACTER,
    INVALID_LENGTH
}
