/*
 * Counts how often each normalized stake is used per bet type in the shared StakeCache, and reads
 * the stakes back ranked. Every add passes through normalize, so amounts such as 2.31 and 2.40
 * both become 2.40 and are counted as one entry.
 */
package app.jalvedor.stakes

import app.preferences.PreferenceKey
import app.settings.LocalPreferences
import java.math.BigDecimal

class StakeRepository(
  private val sharedPreferences: LocalPreferences,
  private val serializer: SuggestedStakeSerializer,
  private val cache: StakeCache
) {

  // Sorts the cached stakes in place, most frequent and largest first
  fun getSortedStakes(betType: String): List<Double> {
    return cache.getBetsByType(betType).apply {
      // Sorts ascending by count, then by stake, and reversing gives e.g. (2, 5.00), (2, 3.00),
      // (1, 10.00) → [5.0, 3.0, 10.0].
      sortWith(compareBy<StakeOccurrence>({ it.occurrence }, { it.stake }))
      reverse()
    }.map {
      it.stake.toDouble()
    }
  }

  fun addStake(stake: BigDecimal, betType: String, occurrence: Int = 1) {
    val normalizedStake = stake.normalize()
    recordOccurrence(normalizedStake, betType, occurrence)
  }

  fun addStakes(stakes: List<BigDecimal>, betType: String) {
    stakes.forEach {
      addStake(it, betType)
    }
  }

  private fun recordOccurrence(stake: BigDecimal, betType: String, occurrence: Int) {
    // Matching uses BigDecimal equality, which also compares scale, so it depends on the scale of
    // two that normalize gives.
    val bets = cache.getBetsByType(betType)
    // A match raises the count by one whatever occurrence was passed, since that argument only
    // seeds new entries.
    val existing = bets.find { it.stake == stake }?.apply {
      incrementOccurrence()
    }
    if (existing == null) bets.add(StakeOccurrence(stake, occurrence))
  }

  companion object {
    private val singleStakeType = object : PreferenceKey.CustomPreferenceKey {
      override val keyName: String = "single"
    }

    private val multipleStakeType = object : PreferenceKey.CustomPreferenceKey {
      override val keyName: String = "multiple"
    }

    private val systemStakeType = object : PreferenceKey.CustomPreferenceKey {
      override val keyName: String = "system"
    }

    private val unknownStakeType = object : PreferenceKey.CustomPreferenceKey {
      override val keyName: String = "unknown"
    }
  }
}
