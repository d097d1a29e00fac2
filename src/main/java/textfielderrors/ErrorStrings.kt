package textfielderrors

import reg.jaldavex.sport.R

/**
 * Error messages of the text fields.
 */
object ErrorStrings {
    val invalidCharacter = R.string.text_field_invalid_character_error
}
