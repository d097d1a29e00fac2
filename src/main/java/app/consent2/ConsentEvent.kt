/*
 * Consent events: a dismissal, or opening a deep link by string key.
 */
package app.consent2

sealed class ConsentEvent {
    object Dismiss : ConsentEvent()
    data class OpenDeepLink(val key: String) : ConsentEvent()
}
