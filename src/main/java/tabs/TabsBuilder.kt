/*
 * Builds a fixed three-tab row that opens on the first tab. Only the first title is resolved
 * immediately, so that a bet count can be appended to it.
 */
package tabs

import android.content.Context
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.persistentListOf
import resources.StringResources

class TabsBuilder(private val context: Context) {

    /**
     * With bets = 3 the first title is the resolved string plus " (3)"; zero or negative adds
     * nothing. The other two tabs pass resource ids for later lookup.
     */
    fun buildTabs(bets: Int): TabRowViewState {
        return TabRowViewState(
            pages = persistentListOf(
                TabItem.RawTab(
                    index = 0,
                    title = context.getString(StringResources.firstTabTitle) +
                        if (bets > 0) " ($bets)" else "",
                ),
                TabItem.ResourceTab(index = 1, titleResource = StringResources.secondTabTitle),
                TabItem.ResourceTab(index = 2, titleResource = StringResources.thirdTabTitle),
            ),
            initialPage = 0,
        )
    }
}
