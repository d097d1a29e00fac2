/*
 * Models a translated string for one language, either a single value or a map of plural forms
 * keyed by PluralKeyword.
 */
package translation

import dev.b3nedikt.restring.PluralKeyword

sealed interface Translation {
    val key: String
    val language: String

    /**
     * Returns a copy of the same subtype with only the language changed, leaving the receiver
     * unchanged.
     */
    fun withLanguage(language: String): Translation = when (this) {
        is Singular -> copy(language = language)
        is Plural -> copy(language = language)
    }

    data class Singular(
        override val key: String,
        override val language: String,
        val value: String
    ) : Translation

    data class Plural(
        override val key: String,
        override val language: String,
        val values: Map<PluralKeyword, String>
    ) : Translation
}
