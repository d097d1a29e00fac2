package inputfield

/**
 * What InputValidator checks a field's text against: its kind and the shortest text it accepts.
 */
data class EmailInputFieldState(
    val type: EmailInputFieldType,
    val minLength: Int = 1,
)
