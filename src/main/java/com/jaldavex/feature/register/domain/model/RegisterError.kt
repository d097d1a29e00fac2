/*
 * Wraps an account ErrorCode in an Exception so the code can be thrown and caught within this
 * module.
 */
package com.jaldavex.feature.register.domain.model

import account.ErrorCode

internal class RegisterError(val code: ErrorCode) : Exception()
