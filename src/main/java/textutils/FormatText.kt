package textutils

/**
 * Readies a translated text for rich display: the escaped line breaks ("\n" written out) that
 * translations carry become real line breaks.
 */
fun formatText(text: String): String = text.replace("\\n", "\n")
