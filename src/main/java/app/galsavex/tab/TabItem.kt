package app.galsavex.tab

import app.pelsatro.TabKind

/**
 * One tab of the bet slip: the bet type it opens and its label.
 */
data class TabItem(
    val tab: TabKind,
    val label: String,
)
