package com.jaldavex.androidsportmodule.features.register.textfield

import android.util.Patterns
import com.jaldavex.androidsportmodule.domain.models.register.TextField
import com.jaldavex.androidsportmodule.domain.models.register.TextFieldType
import com.jaldavex.androidusermodule.domain.register.EmailValidResponse
import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Checks the text of one register text field against its type, and asks the server whether an
 * e-mail address can be used.
 */
class TextFieldViewModel @Inject constructor(private val registerService: RegisterService) {

    enum class ValidationResult {
        /** The text is acceptable. */
        VALID,

        /** Nothing (or too little) was typed. */
        INVALID,

        /** The text has characters or a form its type does not accept. */
        ERROR
    }

    fun validate(text: String, textField: TextField): ValidationResult = when {
        text.isEmpty() || text.length < textField.minLength -> ValidationResult.INVALID
        !formatRegex(textField.type).matches(text) -> ValidationResult.ERROR
        else -> ValidationResult.VALID
    }

    fun emailsMatch(email: String, emailConfirmation: String): Boolean = email.equals(emailConfirmation, ignoreCase = true)

    /** Whether the domain exists and the address is not taken yet (Register/v2/Email/Valid). */
    fun checkEmail(email: String): Single<EmailValidResponse> = registerService.validateEmail(email).subscribeOn(Schedulers.io())

    /** A field's additional info shows whenever no error does. */
    fun isAdditionalInfoVisible(): Boolean = true

    private fun formatRegex(type: TextFieldType): Regex = when (type) {
        TextFieldType.EMAIL, TextFieldType.EMAIL_CONFIRMATION -> Patterns.EMAIL_ADDRESS.toRegex()
        TextFieldType.PERSON_NAME -> Regex("[\\p{L} '\\-]+")
        TextFieldType.ADDRESS -> Regex("[\\p{L}\\p{N} ,.'/\\-]+")
        TextFieldType.ZIPCODE -> Regex("[0-9\\- ]+")
        TextFieldType.NUMBER -> Regex("[0-9]+")
        TextFieldType.TEXT -> Regex(".+")
    }
}
