package poker.framework

/** The pair of tokens that the host hands to Flutter when it renews the session's access token. */
data class JwtTokenMessage (
  val accessToken: String,
  val refreshToken: String
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): JwtTokenMessage {
      val accessToken = pigeonVar_list[0] as String
      val refreshToken = pigeonVar_list[1] as String
      return JwtTokenMessage(accessToken, refreshToken)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      accessToken,
      refreshToken,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is JwtTokenMessage) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
}
