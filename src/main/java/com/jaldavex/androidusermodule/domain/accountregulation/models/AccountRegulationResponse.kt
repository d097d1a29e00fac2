/*
 * Groups an optional user, legal authentication result and token into one value; any of the three
 * may be absent and defaults to null.
 */
package com.jaldavex.androidusermodule.domain.accountregulation.models

import com.jaldavex.androidusermodule.domain.user.model.LegalAuthenticationResult
import com.jaldavex.androidusermodule.domain.user.model.User
import com.jaldavex.user.domain.user.Token

data class AccountRegulationResponse(
    val user: User? = null,
    val legalAuth: LegalAuthenticationResult? = null,
    val token: Token? = null
)
