package rgpd

/**
 * What the user did from the privacy center, as tracked.
 */
enum class RgpdPopinAction(val value: String) {
    Accepted("save_choices"),
    Back("back"),
}
