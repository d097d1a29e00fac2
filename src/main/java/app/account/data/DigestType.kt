package app.account.data

/**
 * The step of the post-login digest that the server asks for (from its consent requirement).
 */
enum class DigestType {
    BIRTHDATE,
    IBAN,
    GATHER_CONSENT,
    DEPOSIT_THRESHOLD_IDENTITY_DOCUMENT,
    IDENTITY_DOCUMENT,
    DEPOSIT_THRESHOLD_PERSONAL_DATA,
    LIMITS,
    TNC,
}
