package app.consent

/**
 * The user's consent to advertising (publicity) and to audience measurement.
 */
data class ConsentsState(
    val publicity: Boolean,
    val audience: Boolean,
)
