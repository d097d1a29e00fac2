package com.jaldavex.feature.galsavex.ui.system

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.galsavex.ui.footer.SystemTemplateState
import app.betting.model2.SwipeSource

/*
 * [GalsaVexSystemAction]
 *
 * User action on a betting slip system.
 *
 */
internal sealed interface GalsaVexSystemAction {
  /**
   * Field has received or lost focus
   */
  data class FocusChange(val hasFocus: Boolean) : GalsaVexSystemAction

  /**
   * [stakeFieldValue] entered into the edit field
   */
  data class StakeChange(
    val stakeFieldValue: TextFieldValue,
  ) : GalsaVexSystemAction

  /**
   * Delete the item with [id] from the Betting Slip
   */
  data class Delete(val id: String, val unselectedBetActionType: SwipeSource) : GalsaVexSystemAction

  /**
   * Switch changed to [checked]
   */
  data class SwitchChange(val checked: Boolean) : GalsaVexSystemAction

  /**
   * Holds no data, so a data object suffices: one shared instance, equal to itself, printed by
   * name.
   */
  data object Bet : GalsaVexSystemAction

  data object AttachCustomKeyboard : GalsaVexSystemAction

  /**
   * Carries the chosen template; as a data class, two changes with equal templates compare equal.
   */
  data class TemplateChange(val template: SystemTemplateState) : GalsaVexSystemAction

  /**
   * Holds no data, so the click carries nothing beyond its type.
   */
  data object TaxIconClick : GalsaVexSystemAction
}
