/*
 * Registers six analytics transforms, each pairing an incoming event name with a function that
 * builds a RoxEvent through BudgetEventMapper. The list is built once per instance, and
 * eventTransforms returns that same list on every call. Each private function only delegates to
 * BudgetEventMapper, so the param mapping lives there.
 */
package garririo

import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import analytics7.Event
import analytics7.EventTransform

/**
 * Registry for limits-related event mappings.
 *
 * Contains mappings for:
 * - budget_tooltip, limitTooltip events
 * - Limit-related events (setFrLimits, setPlLimits, manageMyBudget)
 * - Error events with advancedlimits feature
 */
public class LimitsEventRegistry : EventMappingSource {

  private val handlers: List<EventTransform> =
    listOf(
      EventTransform("limitTooltip", ::limitTooltipEvent),
      EventTransform("budget_tooltip", ::budgetTooltipEvent),
      EventTransform("setFrLimits", ::setFrLimitsEvent),
      EventTransform("setPlLimits", ::setPlLimitsEvent),
      EventTransform("manageMyBudget", ::manageMyBudgetEvent),
      EventTransform("limitsSetError", ::limitsSetErrorEvent),
    )

  override fun eventTransforms(): List<EventTransform> = handlers

  private fun limitTooltipEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createLimitTooltipEvent(event)
  }

  private fun budgetTooltipEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createBudgetTooltipEvent(event)
  }

  /**
   * The FR and PL handlers both emit "set_limits" but read different source keys into
   * deposit_limit, withdraw_limit and wagering_limit.
   */
  private fun setFrLimitsEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createSetLimitsEvent(event)
  }

  private fun setPlLimitsEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createSetPlLimitsEvent(event)
  }

  private fun manageMyBudgetEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createManageBudgetEvent(event)
  }

  /**
   * The incoming event's params are not read; the error event always carries only feature
   * "advancedlimits".
   */
  private fun limitsSetErrorEvent(event: Event): RoxEvent {
    return BudgetEventMapper.createErrorEvent()
  }
}
