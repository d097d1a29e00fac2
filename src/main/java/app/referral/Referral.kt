package app.referral

/**
 * The referral (godfather) code entered during registration: usable, refused because the
 * godfather reached his limit, or none entered; or the code check's failure: unknown code
 * (Invalid) or no answer from the server (Unavailable).
 */
sealed class Referral {
    data class Enabled(val code: String) : Referral()

    data class Disabled(val code: String) : Referral()

    data object Empty : Referral()

    data object Unavailable : Referral()

    data object Invalid : Referral()
}
