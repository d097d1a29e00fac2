/*
 * String helpers for capitalisation, email checks, blank-to-null conversion, non-breaking spaces,
 * JavaScript URL wrapping and word splitting.
 */
package app.extensions

import android.util.Patterns
import java.util.Locale

fun String.capitalizeFirst(): String = this.replaceFirstChar {
    if (it.isLowerCase()) it.uppercase(
        Locale.getDefault()
    ) else it.toString()
}

fun String?.isValidEmail(): Boolean = !this.isNullOrEmpty()
        && Patterns.EMAIL_ADDRESS
    .matcher(this)
    .matches()

/**
 * Non-blank input is returned as is; null, empty or whitespace-only input such as "  " gives null.
 */
fun String?.nullIfBlank(): String? = isNullOrBlank()
    .isFalse.nullIfFalse(this)

fun String?.nullIfEmpty(): String? = isNullOrEmpty()
    .isFalse.nullIfFalse(this)

private fun Boolean.nullIfFalse(
    input: String?
): String? = if (this) input else null

/**
 * Each whitespace character becomes its own non-breaking space, so two spaces stay two.
 */
fun String.replaceWhitespaceWithNbsp(): String = replace(
    Regex(
        pattern = "\\s"
    ),
    replacement = "\u00A0"
)

fun String.replaceNbsp(): String {
    return this.replace(
        oldValue = "&nbsp;",
        newValue = "\u00A0"
    )
}

/**
 * Wraps the script in an immediately invoked function so it can be loaded as a javascript: URL.
 */
val String.javascriptUrl: String
    get() = "javascript:(function() { $this })()"

/**
 * Commas become spaces, runs of whitespace collapse and the ends are trimmed: "a, b  c " gives "a
 * b c".
 */
fun String.normalizeSpaces(
): String {
    return this
        .replace(",", " ")
        .replace(
            Regex("\\s+"),
            " "
        )
        .trim()
}

/**
 * "  Hello, world" gives "Hello"; a blank string gives an empty one.
 */
fun String.firstWord(): String {
    return normalizeSpaces()
        .substringBefore(" ")
}

/** The same helpers for callers that name a utility object. */
object StringUtils {
    @JvmStatic
    fun replaceNbsp(text: String): String = text.replaceNbsp()

    @JvmStatic
    fun nullIfBlank(text: String?): String? = text.nullIfBlank()

    @JvmStatic
    fun nullIfEmpty(text: String?): String? = text.nullIfEmpty()

    @JvmStatic
    fun firstWord(text: String): String = text.firstWord()
}
