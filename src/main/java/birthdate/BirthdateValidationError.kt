package birthdate

/**
 * Why a typed birth date is refused: incomplete, not a possible age, or under the legal age.
 */
enum class BirthdateValidationError {
    TOO_SHORT,
    INVALID_AGE,
    UNDERAGE
}
