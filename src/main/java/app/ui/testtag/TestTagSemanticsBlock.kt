/*
 * Semantics block that sets testTagsAsResourceId, so test tags appear as Android resource IDs to
 * tools such as UI Automator.
 */
package app.ui.testtag

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal val TestTagSemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
