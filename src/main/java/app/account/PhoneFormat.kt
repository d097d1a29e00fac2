/*
 * Per-country phone input rules, closed as a sealed class. Each object sets a digit regex,
 * inclusive length bounds, a display mask and a formatted flag, and the generic entry has an empty
 * mask.
 */
package app.account

sealed class PhoneFormat(
    val pattern: Regex,
    val minLength: Int,
    val maxLength: Int,
    val mask: String,
    val formatted: Boolean
) {
    object IvoryCoastFormat : PhoneFormat(
        pattern = Regex("^[0-9]*$"),
        minLength = 10,
        maxLength = 10,
        "+225 __ __ __ ____",
        true
    )

    /**
     * Matches empty, "0", or 0, then 6 or 7, then up to eight digits, so "06" passes while typing
     * and a full number is ten digits.
     */
    object FrancePhoneFormat : PhoneFormat(
        pattern = Regex("^(0([6-7][0-9]{0,8})?)?$"),
        minLength = 10,
        maxLength = 10,
        mask = "__ __ __ __ __",
        true
    )

    /**
     * Accepts empty or up to nine digits starting with 2 or 9.
     */
    object PortugalPhoneFormat : PhoneFormat(
        pattern = Regex("^([29][0-9]{0,8})?$"),
        minLength = 9,
        maxLength = 9,
        mask = "+351 ___ ___ ___",
        true
    )

    object PolandPhoneFormat : PhoneFormat(
        pattern = Regex("^[0-9]*$"),
        minLength = 9,
        maxLength = 9,
        mask = "+48 ___-___-___",
        true
    )

    /**
     * Accepts any digits, from one to fifteen.
     */
    object GenericPhoneFormat : PhoneFormat(
        pattern = Regex("^[0-9]*$"),
        minLength = 1,
        maxLength = 15,
        mask = "",
        false
    )
}
