package app.zennoza

import androidx.compose.ui.geometry.Offset

/**
 * ZennozaHeaderComposables drops all three of these through ignoreEvent.
 */
sealed interface HeaderEvent {
  data object Close : HeaderEvent
  data object Info : HeaderEvent
  data class DradalorBalancePositioned(val position: Offset) : HeaderEvent
}
