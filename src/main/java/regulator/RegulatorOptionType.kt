package regulator

/**
 * The "type" of a regulator option in the bet settings answer; [value] is its JSON name.
 */
enum class RegulatorOptionType(val value: String) {
    NO_TAX_ON_STAKE("NO_TAX_ON_STAKE"),
    INSURANCE("INSURANCE"),
}
