package com.jaldavex.androidsportmodule.core.ui.utils

/**
 * The IBAN field's masks: one "_" per IBAN character, grouped by four and joined with "-" (the country code and
 * check digits making the first group), and the hint drawn behind the text.
 */
object IbanUtils {

    // IBAN lengths of the countries the IBAN field has masks for (FR, PT): four more than their account masks.
    private val ibanLengths = mapOf("FR" to 27, "PT" to 25)

    /** The first two characters of [iban], upper-cased. */
    @JvmStatic
    fun getCountryCode(iban: String): String = iban.take(2).uppercase()

    /** The mask of a whole IBAN of [iban]'s country; [maskFormat] for a country with no known length. */
    @JvmStatic
    fun getMaskFormat(iban: String, maskFormat: String): String {
        val length = ibanLengths[getCountryCode(iban)] ?: return maskFormat
        return "_".repeat(length).chunked(4).joinToString("-") { "[$it]" }
    }

    /** [maskFormat] without its brackets: what is still to type. */
    @JvmStatic
    fun getHintMask(maskFormat: String): String = maskFormat.filterNot { it == '[' || it == ']' }
}
