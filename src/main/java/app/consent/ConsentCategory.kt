package app.consent

/**
 * The consent categories the consent SDK stores, by their number (stored as "PRIVACY_CAT_<key>").
 */
enum class ConsentCategory(private val key: Int) {
    Publicity(1),
    Audience(2),
    ;

    fun key(): Int = key
}
