/*
 * Holds app configuration values that travel over the channels as a flat list. fromList and toList
 * share one fixed order, from index 0 app through index 8 subUniverse, which is the only nullable
 * field. Changing one order without the other swaps fields or fails a cast. Equality and hash are
 * both derived from that same list.
 */
package poker.framework

data class RoxAppConfigurationMessage (
  val app: String,
  val appVersion: String,
  val canTriggerSessionStart: Boolean,
  val channel: String,
  val deviceUuid: String,
  val isAnonymous: Boolean,
  val platform: String,
  val universe: String,
  val subUniverse: String?
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): RoxAppConfigurationMessage {
      val app = pigeonVar_list[0] as String
      val appVersion = pigeonVar_list[1] as String
      val canTriggerSessionStart = pigeonVar_list[2] as Boolean
      val channel = pigeonVar_list[3] as String
      val deviceUuid = pigeonVar_list[4] as String
      val isAnonymous = pigeonVar_list[5] as Boolean
      val platform = pigeonVar_list[6] as String
      val universe = pigeonVar_list[7] as String
      val subUniverse = pigeonVar_list[8] as String?
      return RoxAppConfigurationMessage(app, appVersion, canTriggerSessionStart, channel, deviceUuid, isAnonymous, platform, universe, subUniverse)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      app,
      appVersion,
      canTriggerSessionStart,
      channel,
      deviceUuid,
      isAnonymous,
      platform,
      universe,
      subUniverse,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is RoxAppConfigurationMessage) {
      return false
    }
    if (this === other) {
      return true
    }
    // The type check and identity check come first. Otherwise both field lists go to
    // PigeonUtils.deepEquals, and hashCode hashes the same list, so the two stay consistent.
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
}
