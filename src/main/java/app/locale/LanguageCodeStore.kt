package app.locale

import localization.LanguageCodeRepository

// Store for language code override values.
class LanguageCodeStore(
    private val defaultLanguageCode: String
) : LanguageCodeRepository {
    private var languageCode: String? = null

    override fun setLanguageCode(languageCode: String?) {
        // Stored already normalized, so after setting "pa" this returns "pl"; null still clears.
        this.languageCode = normalize(languageCode)
    }

    override fun getLanguageCode(): String {
        return languageCode ?: defaultLanguageCode
    }

    override fun clear() {
        languageCode = null
    }

    // Maps the code "pa" (any case) to "pl".
    private fun normalize(code: String?): String? {
        // equals on a null receiver returns false, so null passes through unchanged.
        return if (code.equals("pa", ignoreCase = true)) "pl" else code
    }
}
