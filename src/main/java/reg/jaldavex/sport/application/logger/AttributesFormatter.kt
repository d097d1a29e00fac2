package reg.jaldavex.sport.application.logger

/**
 * Writes log attributes for a local log line: "key=value" pairs in the map's order, comma-separated.
 */
internal object AttributesFormatter {
    fun format(attributes: Map<String, Any?>): String =
        attributes.entries.joinToString(separator = ", ") { (key, value) -> "$key=$value" }
}
