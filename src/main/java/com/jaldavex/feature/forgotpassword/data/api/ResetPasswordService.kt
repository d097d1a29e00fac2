package com.jaldavex.feature.forgotpassword.data.api

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import vt0.a_2
import vt0.g_2
import vt0.k_2
import vt0.o_2
import vt0.p
import vt0.s_2

/**
 * All three endpoints send the same header pair and return no body.
 */
interface ResetPasswordService {

  @g_2("v2/password-resets/{token}")
  @k_2("isPublic: true", "X-Correlation-ID: true")
  suspend fun checkResetToken(@s_2("token") token: String)

  @o_2("v2/password-resets/email")
  @k_2("isPublic: true", "X-Correlation-ID: true")
  suspend fun requestPasswordReset(@a_2 dto: ResetPasswordWithEmailRequestDto)

  /**
   * Uses the same token path as checkResetToken; the token selects the reset being updated.
   */
  @p("v2/password-resets/{token}")
  @k_2("isPublic: true", "X-Correlation-ID: true")
  suspend fun updatePassword(
    @s_2("token") token: String,
    @a_2 dto: ResetPasswordRequestDto
  )

}
