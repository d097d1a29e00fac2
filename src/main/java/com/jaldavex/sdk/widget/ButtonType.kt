package com.jaldavex.sdk.widget

/** The looks of a RoundedButton; a layout picks one by its position (rounded_button_type). */
enum class ButtonType {
    PRIMARY,
    PRIMARY_ALTERNATIVE,
    SECONDARY,
    SECONDARY_ALTERNATIVE,
    TERTIARY,
    TERTIARY_ALTERNATIVE,
    CASHOUT,
    CASHOUT_SECONDARY,
    LIVE,
    HEADER_PRIMARY,
    HEADER_SECONDARY;

    companion object {
        /** The type at position [value], PRIMARY for an unknown one. */
        @JvmStatic
        fun fromValue(value: Int): ButtonType = entries.getOrElse(value) { PRIMARY }
    }
}
