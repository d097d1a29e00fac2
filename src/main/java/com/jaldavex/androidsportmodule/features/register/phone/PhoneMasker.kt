package com.jaldavex.androidsportmodule.features.register.phone

import base.library.common.tools.ResourceProvider
import javax.inject.Inject

/**
 * Formats a phone number while it is typed against the regulation's mask (a placeholder '_' or
 * digit per digit, separators between them) and checks it.
 */
class PhoneMasker @Inject constructor(private val resourceProvider: ResourceProvider) {

    enum class MaskAction {
        /** The last typed character took a separator's place: the separator goes before it. */
        INSERT,

        /** The next place of the mask is a separator: it is added after the typed text. */
        APPEND
    }

    /** What to do once the text holds [length] characters, or null when it fits the mask. */
    fun mask(length: Int, phoneMask: CharSequence): MaskAction? = when {
        length <= 0 || length > phoneMask.length -> null
        isSeparator(phoneMask[length - 1]) -> MaskAction.INSERT
        length < phoneMask.length && isSeparator(phoneMask[length]) -> MaskAction.APPEND
        else -> null
    }

    /**
     * An empty number is valid when the mobile number is optional; otherwise it must hold
     * [MIN_DIGITS] to [MAX_DIGITS] digits and nothing but digits and separators.
     */
    fun validate(isMobileRequired: Boolean, phoneNumber: String): Boolean {
        val number = phoneNumber.trim()
        if (number.isEmpty()) return !isMobileRequired
        val digits = number.count(Char::isDigit)
        return number.all { it.isDigit() || isSeparator(it) } && digits in MIN_DIGITS..MAX_DIGITS
    }

    private fun isSeparator(char: Char) = char == ' ' || char == '-' || char == '.'

    private companion object {
        const val MIN_DIGITS = 9
        const val MAX_DIGITS = 15
    }
}
