/*
 * Immutable user record holding a username, email, numeric user id and segment string.
 */
package com.jaldavex.androidusermodule.core.helper.livechat

data class UserLiveChat(val username: String, val email: String, val userId: Long, val segment: String)
