/*
 * Wraps the password-reset HTTP endpoints in suspend functions that switch to the injected IO
 * dispatcher before each call. updatePassword also turns a 400 response into a
 * ResetPasswordApiException built from the mapped error body. Other HTTP errors, and all errors
 * from the other two calls, propagate unchanged.
 */
package com.jaldavex.feature.forgotpassword.data.api

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ResetPasswordErrorMapper
import retrofit2.HttpException
import retrofit2.Retrofit

class ResetPasswordApi(
  kongRetrofit: Retrofit,
  private val ioDispatcher: CoroutineDispatcher,
  private val resetPasswordErrorMapper: ResetPasswordErrorMapper
) {

  /**
   * Created once per ResetPasswordApi from the given Retrofit, so all three calls share its
   * configuration.
   */
  private val resetPasswordService = kongRetrofit.create(ResetPasswordService::class.java)

  suspend fun checkResetToken(token: String) = withContext(ioDispatcher) {
    resetPasswordService.checkResetToken(token = token)
  }

  suspend fun requestPasswordReset(dto: ResetPasswordWithEmailRequestDto) =
    withContext(ioDispatcher) {
      resetPasswordService.requestPasswordReset(dto = dto)
    }

  suspend fun updatePassword(
    token: String,
    resetPasswordRequestDto: ResetPasswordRequestDto
  ) = withContext(ioDispatcher) {
    try {
      resetPasswordService.updatePassword(
        token = token,
        dto = resetPasswordRequestDto
      )
    } catch (e: HttpException) {
      // Only 400 is mapped; any other status, such as 500, is rethrown as the original
      // HttpException.
      if (e.code() != 400) {
        throw e
      }
      // A 400 response carries the error details in its body
      val errorDto = e.response()?.errorBody()?.string()?.let { resetPasswordErrorMapper.map(it) }
      // If the response has no error body, errorDto is null and requireNotNull throws
      // IllegalArgumentException instead of the API exception.
      throw ResetPasswordApiException(requireNotNull(errorDto))
    }
  }
}
