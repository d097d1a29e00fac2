package app.scaffold

import androidx.compose.ui.unit.Dp

/** What a collapsing header sees of the scaffold's scroll: how far it may collapse (null until measured). */
interface HeaderScrollConnection {
    val maxOffset: Dp?
}
