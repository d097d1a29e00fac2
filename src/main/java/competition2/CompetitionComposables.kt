/*
 * Holds one composable lambda that draws the content for a TabItem.
 */
package competition2

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.tabs.TabItem

object CompetitionComposables {
    val tabsContent: @Composable (TabItem) -> Unit = {
    }
}
