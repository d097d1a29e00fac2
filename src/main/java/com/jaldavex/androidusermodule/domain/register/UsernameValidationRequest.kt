/*
 * Request body that carries the username for suggestion validation.
 */
package com.jaldavex.androidusermodule.domain.register

data class UsernameValidationRequest(val username: String)
