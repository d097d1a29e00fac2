/*
 * Carries the account's tokens, id, restriction flag and login as a five-element list. fromList
 * decodes it and toList encodes it in one shared order. None of the fields is nullable, so a null
 * element fails its cast.
 */
package poker.framework

data class UserAccountMessage (
  val accessToken: String,
  val id: Long,
  val isRestrictedAccess: Boolean,
  val login: String,
  val refreshToken: String
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UserAccountMessage {
      val accessToken = pigeonVar_list[0] as String
      // id is cast to Long, so an Int at position 1 fails. Equality and hash are again computed
      // from toList.
      val id = pigeonVar_list[1] as Long
      val isRestrictedAccess = pigeonVar_list[2] as Boolean
      val login = pigeonVar_list[3] as String
      val refreshToken = pigeonVar_list[4] as String
      return UserAccountMessage(accessToken, id, isRestrictedAccess, login, refreshToken)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      accessToken,
      id,
      isRestrictedAccess,
      login,
      refreshToken,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is UserAccountMessage) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
}
