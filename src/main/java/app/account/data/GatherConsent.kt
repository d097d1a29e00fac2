/*
 * Pairs an id with whether that consent was accepted.
 */
package app.account.data

data class GatherConsent(
    val id: String,
    val accepted: Boolean,
)
