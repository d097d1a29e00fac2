package com.jaldavex.androidusermodule.core.helper.livechat

import com.jaldavex.user.domain.user.User

/**
 * Throws ClassCastException if auth is null or not a String. The token is passed as the username
 * and the email is left empty.
 */
fun User.toLiveChatUser(): UserLiveChat {
    val liveChatToken = token.auth as String
    val userId = this.userId
    val segment = this.segment

    return UserLiveChat(liveChatToken, "", userId, segment)
}
