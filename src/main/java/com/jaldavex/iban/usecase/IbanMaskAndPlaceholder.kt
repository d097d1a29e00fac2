/*
 * Holds the grouped underscore mask and its placeholder, whose first two characters are the
 * default country code.
 */
package com.jaldavex.iban.usecase

data class IbanMaskAndPlaceholder(
    val mask: String,
    val placeholder: String,
)
