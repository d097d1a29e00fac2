package com.jaldavex.androidusermodule.domain.register

/**
 * Whether the username asked for (POST Register/Username/Available) is still free.
 */
data class UsernameAvailableResponse(val isUsernameAvailable: Boolean)
