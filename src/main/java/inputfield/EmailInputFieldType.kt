package inputfield

/**
 * The kind of text a validated input field takes; it picks the format check.
 */
enum class EmailInputFieldType {
    TEXT,
    NUMBER,
    FIRSTNAME,
    LASTNAME,
    EMAIL,
    ADDRESS,
}
