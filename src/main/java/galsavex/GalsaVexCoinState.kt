package galsavex

import input.ClickEvent

/**
 * The start comes from a packed coin location; the end is a click point.
 */
internal data class GalsaVexCoinState (
   val startPoint: ClickEvent,
   val endPoint: ClickEvent
)
