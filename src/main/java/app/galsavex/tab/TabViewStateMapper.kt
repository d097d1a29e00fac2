/*
 * Converts a TabViewState into the tab row's view state, turning each TabKind into a label string
 * read through the app context. Only the MULTIPLE label takes an argument, the state's
 * numberOfSelection, so a count of 3 is formatted into that string.
 */
package app.galsavex.tab

import android.content.Context
import app.pelsatro.TabKind
import app.pelsatro.TabViewState
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import javax.inject.Inject

/**
 * Maps [TabViewState] to [GalsaVexTabViewState].
 */
class TabViewStateMapper @Inject constructor(private val appContext: Context) {

    private fun TabKind.getTabLabel(numberOfSelection: Int): String {
        return when (this) {
            TabKind.NONE -> ""
            TabKind.SINGLE -> appContext.getString(GalsaVexStrings.tabSingle)
            TabKind.MULTIPLE -> appContext.getString(GalsaVexStrings.tabMultiple, numberOfSelection)
            TabKind.SYSTEM -> appContext.getString(GalsaVexStrings.tabSystem)
        }
    }

    fun map(state: TabViewState): GalsaVexTabViewState {
        // selectedTabIndex comes from indexOf, which gives the first matching position or -1 if
        // selectedTab is not among tabs. showTabs is false exactly when tabs is empty.
        return GalsaVexTabViewState(
            selectedTabIndex = state.tabs.indexOf(state.selectedTab),
            tabs = state.tabs.map {
                TabItem(
                    it,
                    it.getTabLabel(state.numberOfSelection),
                )
            },
            showTabs = state.tabs.isNotEmpty(),
        )
    }
}
