/*
 * Immutable pair of start and end offsets for one coin.
 */
package galsavex

import androidx.compose.ui.unit.IntOffset

data class GalsaVexCoinState (
   val startPoint: IntOffset,
   val endPoint: IntOffset
)
