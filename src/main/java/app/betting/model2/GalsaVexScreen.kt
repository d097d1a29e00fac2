package app.betting.model2

/**
 * The bet slip screen an analytics event comes from.
 */
enum class GalsaVexScreen(val value: String) {
    SINGLE("single"),
    MULTIPLE("multiple"),
    SYSTEM("system"),
}
