package garririo

import app.analytics.RoxEvent
import app.limits.GamblingLimitLevel
import analytics7.Event

/**
 * Transform functions for budget and limit related events.
 *
 * These functions map Event data to RoxEvent analytics events.
 * Handles FR limits, PL limits, manage budget, and budget tooltip events.
 */
public object BudgetEventMapper {

  /**
   * Maps limitsType values to event types.
   */
  private fun mapLimitsType(params: Map<String, Any?>): String {
    // Any other value maps to "unknown" instead of failing. That includes a missing key, null, or
    // a non-String value. The "SimpleLimit" keys map to the same property names that the FR
    // set_limits event uses.
    return when (params["limitsType"]) {
      "weeklyMaxDepositSimpleLimit" -> "deposit_limit"
      "withdrawalTresholdSimpleLimit" -> "withdraw_limit"
      "weeklyMaxBetSportSimpleLimit" -> "wagering_limit"
      "weeklyMaxDeposit" -> "max_weekly_deposit"
      "withdrawalTreshold" -> "automatic_withdrawal"
      "weeklyMaxBetSport" -> "max_weekly_bet_sport"
      "weeklyMaxBetTurf" -> "max_weekly_bet_turf"
      "weeklyMaxBetPoker" -> "max_weekly_bet_poker"
      "monthlyMaxLoss" -> "max_monthly_overall_loss"
      "weeklyMaxPokerTime" -> "max_weekly_time_poker"
      "dailyMaxBetSport" -> "max_daily_bet_sport"
      "monthlyMaxBetSport" -> "max_monthly_bet_sport"
      "dailyMaxTime" -> "max_daily_time_sport"
      "monthlyMaxTime" -> "max_monthly_time_sport"
      else -> "unknown"
    }
  }

  /**
   * Maps a limits profile to its profil_type value.
   */
  private fun profileTypeName(profile: GamblingLimitLevel?): String {
    // A null level, or any level other than these three, is reported as "custom".
    return when (profile) {
      GamblingLimitLevel.BEGINNER -> "beginner"
      GamblingLimitLevel.AMATEUR -> "amateur"
      GamblingLimitLevel.EXPERT -> "expert"
      else -> "custom"
    }
  }

  /**
   * Creates error_displayed RoxEvent with feature = "advancedlimits".
   */
  public fun createErrorEvent(): RoxEvent {
    return RoxEvent(
      name = "error_displayed",
      params = mapOf(
        "feature" to "advancedlimits",
      ),
    )
  }

  /**
   * Creates budget_tooltip RoxEvent with type mapping.
   */
  public fun createBudgetTooltipEvent(event: Event): RoxEvent {
    return RoxEvent(
      name = "budget_tooltip",
      params = HashMap<String, Any?>().apply {
        // Without params the event is still emitted, but with empty params and no "type" key.
        event.params?.let { params ->
          put("type", mapLimitsType(params))
        }
      },
    )
  }

  /**
   * Creates manage_my_budget RoxEvent with all field mappings.
   *
   * Field mappings:
   * - weeklyMaxDeposit -> max_weekly_deposit
   * - withdrawalTreshold -> automatic_withdrawal
   * - weeklyMaxBetSport -> max_weekly_bet_sport
   * - weeklyMaxBetTurf -> max_weekly_bet_turf
   * - weeklyMaxBetPoker -> max_weekly_bet_poker
   * - monthlyMaxLoss -> max_monthly_overall_loss
   * - weeklyMaxPokerTime -> max_weekly_time_poker
   * - dailyMaxBetSport -> max_daily_bet_sport
   * - monthlyMaxBetSport -> max_monthly_bet_sport
   * - dailyMaxTime -> max_daily_time_sport
   * - monthlyMaxTime -> max_monthly_time_sport
   */
  public fun createManageBudgetEvent(event: Event): RoxEvent {
    return RoxEvent(
      name = "manage_my_budget",
      params = HashMap<String, Any?>().apply {
        // Only keys whose values are present and non-null are copied. Absent limits are left out
        // rather than sent as null.
        event.params?.let { params ->
          // Direct renames
          params["weeklyMaxDeposit"]?.let { put("max_weekly_deposit", it) }
          params["withdrawalTreshold"]?.let { put("automatic_withdrawal", it) }
          params["weeklyMaxBetSport"]?.let { put("max_weekly_bet_sport", it) }
          params["weeklyMaxBetTurf"]?.let { put("max_weekly_bet_turf", it) }
          params["weeklyMaxBetPoker"]?.let { put("max_weekly_bet_poker", it) }
          params["monthlyMaxLoss"]?.let { put("max_monthly_overall_loss", it) }
          params["weeklyMaxPokerTime"]?.let { put("max_weekly_time_poker", it) }
          params["dailyMaxBetSport"]?.let { put("max_daily_bet_sport", it) }
          params["monthlyMaxBetSport"]?.let { put("max_monthly_bet_sport", it) }
          params["dailyMaxTime"]?.let { put("max_daily_time_sport", it) }
          params["monthlyMaxTime"]?.let { put("max_monthly_time_sport", it) }
        }
      },
    )
  }

  /**
   * Creates set_limits RoxEvent for FR limits.
   *
   * Field mappings:
   * - limitsProfile -> profil_type (with custom value mapping)
   * - weeklyMaxDeposit -> deposit_limit
   * - withdrawalTreshold -> withdraw_limit
   * - weeklyMaxBetSport -> wagering_limit
   */
  public fun createSetLimitsEvent(event: Event): RoxEvent {
    return RoxEvent(
      name = "set_limits",
      params = HashMap<String, Any?>().apply {
        event.params?.let { params ->
          val limitsProfile = params["limitsProfile"]
          // The profile is matched against the exact enum constant name, so the match is
          // case-sensitive. A missing, unmatched or non-String value becomes "custom".
          put("profil_type", profileTypeName(GamblingLimitLevel.entries.find { it.name == limitsProfile }))
          // Unlike manage_my_budget, these keys are always put, so a missing limit is sent as
          // null.
          put("deposit_limit", params["weeklyMaxDeposit"])
          put("withdraw_limit", params["withdrawalTreshold"])
          put("wagering_limit", params["weeklyMaxBetSport"])
        }
      },
    )
  }

  /**
   * Creates limit_tooltip RoxEvent with type mapping.
   */
  public fun createLimitTooltipEvent(event: Event): RoxEvent {
    return RoxEvent(
      name = "limit_tooltip",
      params = HashMap<String, Any?>().apply {
        event.params?.let { params ->
          put("type", mapLimitsType(params))
        }
      },
    )
  }

  /**
   * Creates set_limits RoxEvent for PL limits.
   *
   * Field mappings:
   * - limitsProfile -> profil_type (with custom value mapping)
   * - dailyMaxBetSport -> deposit_limit
   * - monthlyMaxBetSport -> wagering_limit
   * - dailyMaxTime -> withdraw_limit
   */
  public fun createSetPlLimitsEvent(event: Event): RoxEvent {
    return RoxEvent(
      name = "set_limits",
      params = HashMap<String, Any?>().apply {
        event.params?.let { params ->
          val limitsProfile = params["limitsProfile"]
          put("profil_type", profileTypeName(GamblingLimitLevel.entries.find { it.name == limitsProfile }))
          // PL values reuse the FR property names. So dailyMaxBetSport is reported as
          // deposit_limit, and dailyMaxTime is reported as withdraw_limit.
          put("deposit_limit", params["dailyMaxBetSport"])
          put("wagering_limit", params["monthlyMaxBetSport"])
          put("withdraw_limit", params["dailyMaxTime"])
        }
      },
    )
  }
}
