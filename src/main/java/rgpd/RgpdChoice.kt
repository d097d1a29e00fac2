package rgpd

/**
 * The user's answer on the consent pop-in, as tracked.
 */
enum class RgpdChoice(val value: String) {
    Accepted("accept_all"),
    Declined("refuse_all"),
    Settings("settings"),
}
