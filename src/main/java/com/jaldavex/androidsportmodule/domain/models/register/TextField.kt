/*
 * Mutable settings for one registration text field; every property has a default, such as TEXT
 * type, zero lengths, false flags and empty strings.
 */
package com.jaldavex.androidsportmodule.domain.models.register

data class TextField(
    var type: TextFieldType = TextFieldType.TEXT,
    var title: String = "",
    var minLength: Int = 0,
    var maxLength: Int = 0,
    var nextFocus: Int = 0,
    var optional: Boolean = false,
    var emailFieldId: Int = 0,
    var errorMessage: String = "",
    var isInputValid: Boolean = false,
    var checkOnServerDisabled: Boolean = false,
    var additionalInfo: String? = null
)
