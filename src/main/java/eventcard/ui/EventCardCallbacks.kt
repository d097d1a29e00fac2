package eventcard.ui

import androidx.compose.ui.unit.IntOffset

/** A tap on a card's odds button: the selection id and where on screen it was tapped. */
typealias OnOddsClick = (Long, IntOffset) -> Unit

/** A tap on a card whose main market has no selection: the event id. */
typealias OnEmptyMarketClick = (Long) -> Unit

/** A tap on a suspended odds button. */
typealias OnSuspendedOddsClick = () -> Unit
