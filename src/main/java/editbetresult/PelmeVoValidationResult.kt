package editbetresult

/**
 * Whether a placed bet may be opened for editing in the bet slip.
 */
enum class PelmeVoValidationResult {
    VALID,
    BET_NOT_EDITABLE,
    INCOMPATIBLE_SELECTIONS,
    UNKNOWN_ERROR,
}
