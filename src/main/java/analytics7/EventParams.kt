package analytics7

/** The params one "key = value" a line (or another [separator]), for logging posted events. */
fun Map<String, Any?>.format(separator: String): String =
    entries.joinToString(separator) { (key, value) -> "$key = $value" }
