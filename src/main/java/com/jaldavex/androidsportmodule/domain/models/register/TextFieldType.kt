/*
 * Lists the kinds of registration text field.
 */
package com.jaldavex.androidsportmodule.domain.models.register

enum class TextFieldType {
    TEXT,
    PERSON_NAME,
    EMAIL,
    EMAIL_CONFIRMATION,
    ADDRESS,
    ZIPCODE,
    NUMBER;

    companion object {
        /**
         * Maps by declaration position, so 2 gives EMAIL; out-of-range values throw.
         */
        fun valueOf(type: Int) = values()[type]
    }
}
