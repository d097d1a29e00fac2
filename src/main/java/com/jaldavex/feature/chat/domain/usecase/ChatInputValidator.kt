/*
 * Checks a chat input string, and reports an empty string apart from any other failure to fully
 * match the allowed pattern.
 */
package com.jaldavex.feature.chat.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.chat.model.ChatInputError
import kotlin.text.Regex

class ChatInputValidator {

    fun validate(value: String): Result<Unit, ChatInputError> {
        // Checked first so that an empty string gets EMPTY rather than INVALID_PATTERN, since the
        // pattern needs at least one letter.
        if (value.length == 0) {
            return Err(ChatInputError.EMPTY)
        }
        // matches requires the whole string to fit: "ab-c_1" passes, while "a--b", "1ab" and "ab-"
        // fail.
        if (ALLOWED_PATTERN.matches(value)) {
            return Ok(Unit)
        }
        return Err(ChatInputError.INVALID_PATTERN)
    }

    private companion object {
        // Latin letters (accented ones included), then letter/digit groups joined by at most one '_' or '-'
        private val ALLOWED_PATTERN = Regex("[A-Za-zÀ-ÖØ-öø-țḂ-ỳ][A-Za-zÀ-ÖØ-öø-țḂ-ỳ0-9]*([_-][A-Za-zÀ-ÖØ-öø-țḂ-ỳ0-9]+)*")
    }
}
