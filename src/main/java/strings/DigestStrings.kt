package strings

import reg.jaldavex.sport.R

/**
 * String resources of the digest IBAN step and its error pop-up.
 */
object DigestStrings {
    val digest_error_title = R.string.digest_error_title
    val digest_error_subtitle = R.string.digest_error_subtitle
    val digest_error_cta = R.string.digest_error_cta
    val digest_error_later = R.string.digest_error_later
    val digest_iban_error = R.string.digest_iban_error
}
