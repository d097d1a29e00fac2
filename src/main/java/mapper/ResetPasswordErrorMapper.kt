/*
 * Turns a refused password reset into the domain error in two steps. map(String) parses the raw
 * error body into ResetPasswordErrorDto, giving null on a body that does not fit.
 * map(ResetPasswordApiException) then takes the DTO already carried by the exception and maps its
 * error type, one to one, onto ResetPasswordException's type.
 */
package mapper

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordErrorDto
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

/**
 * Reads the error body of a refused password reset and turns it into the domain error.
 */
class ResetPasswordErrorMapper @Inject constructor(moshi: Moshi) {

    /**
     * Built once per mapper, so every parse reuses the same adapter.
     */
    private val adapter = moshi.adapter(ResetPasswordErrorDto::class.java)

    /** Null when the body is not a password reset error. */
    fun map(errorBody: String): ResetPasswordErrorDto? =
        try {
            // A body that is the JSON literal null also gives null here.
            adapter.fromJson(errorBody)
        } catch (e: JsonDataException) {
            // Wrong field types, or an error type the DTO's enum does not know, end here.
            null
        } catch (e: IOException) {
            // Malformed JSON surfaces as an IOException, such as Moshi's JsonEncodingException.
            null
        }

    /**
     * The when has no else branch, so a new DTO error type stops compiling until it is mapped
     * here.
     */
    fun map(exception: ResetPasswordApiException): ResetPasswordException =
        ResetPasswordException(
            when (exception.errorDto.type) {
                ResetPasswordErrorDto.ErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED ->
                    ResetPasswordException.ErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED
                ResetPasswordErrorDto.ErrorType.INVALID_PASSWORD_FORMAT ->
                    ResetPasswordException.ErrorType.INVALID_PASSWORD_FORMAT
                ResetPasswordErrorDto.ErrorType.INVALID_TOKEN -> ResetPasswordException.ErrorType.INVALID_TOKEN
                ResetPasswordErrorDto.ErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES ->
                    ResetPasswordException.ErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES
            }
        )
}
