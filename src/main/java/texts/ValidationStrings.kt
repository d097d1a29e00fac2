package texts

import reg.jaldavex.sport.R

/**
 * Messages of the input field checks.
 */
object ValidationStrings {
    val invalidFormat = R.string.invalidFormat
}
