/*
 * Result of an account activation call; success defaults to false.
 */
package com.jaldavex.androidusermodule.domain.user.document

data class ActivatePostResponse(val success: Boolean? = false)
