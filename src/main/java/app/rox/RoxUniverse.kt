package app.rox

/** The product universe that Rox tracks events and A/B tests for; [value] is its name in configs. */
enum class RoxUniverse(val value: String) {
    SPORT("sport"),
    CASINO("casino"),
    POKER("poker"),
    TURF("turf"),
}
