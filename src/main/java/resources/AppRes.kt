package resources

import reg.jaldavex.sport.R

/**
 * String resources of the birthdate digest step.
 */
object AppRes {
    val digestBirthdateTitle = R.string.digest_birthdate_title
    val digestBirthdateMessage = R.string.digest_birthdate_message
}
