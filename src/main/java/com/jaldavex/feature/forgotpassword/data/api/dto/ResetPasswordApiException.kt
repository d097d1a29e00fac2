package com.jaldavex.feature.forgotpassword.data.api.dto

/**
 * A 400 answer of the password update, with the error its body carried.
 */
class ResetPasswordApiException(val errorDto: ResetPasswordErrorDto) : Exception("Password reset error ${errorDto.type}")
