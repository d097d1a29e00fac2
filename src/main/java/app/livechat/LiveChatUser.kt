/*
 * Holds the chat user's identity, with value equality over username, email and userId, including
 * the private email.
 */
package app.livechat

class LiveChatUser(
    val username: String,
    private val email: String,
    val userId: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveChatUser) return false
        if (username != other.username) return false
        if (email != other.email) return false
        if (userId != other.userId) return false
        return true
    }

    /**
     * Combines the same three fields as equals using the multiplier 31, so equal users hash alike.
     */
    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLiveChat(username=$username, email=$email, userId=$userId)"
    }
}
