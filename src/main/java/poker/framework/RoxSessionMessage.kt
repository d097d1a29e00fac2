/*
 * Carries a session id, a new-session flag and a count as a three-element list. fromList and
 * toList both use index 0 for id, 1 for isNewSession and 2 for sessionCount.
 */
package poker.framework

data class RoxSessionMessage (
  val id: String,
  val isNewSession: Boolean,
  val sessionCount: Long
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): RoxSessionMessage {
      val id = pigeonVar_list[0] as String
      val isNewSession = pigeonVar_list[1] as Boolean
      // The count must arrive as a Long, because an Int element would fail this cast.
      val sessionCount = pigeonVar_list[2] as Long
      return RoxSessionMessage(id, isNewSession, sessionCount)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      isNewSession,
      sessionCount,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is RoxSessionMessage) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
}
