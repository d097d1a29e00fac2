/*
 * Draws a row of tabs from a GalsaVexTabViewState and reports each tap as the tapped tab's
 * TabKind, leaving the selection itself to whoever owns the state. Nothing is drawn while showTabs
 * is false. Otherwise each TabItem becomes one fixed-height tab, and the selected index decides
 * both where the indicator sits and which text color each label gets. The row keeps no state of
 * its own, so a tap only moves the indicator once the caller passes in a new view state.
 */
package app.galsavex.tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pelsatro.TabKind
import units.Dimens
import app.text.style.TextStyles
import app.text.style.themeColor121
import app.text.style.themeColor152
import app.text.style.themeColor173
import app.text.style.themeColor176
import com.jaldavex.compose.extensions.withTestTag

@Composable
internal fun GalsaVexTabContainer(
    viewState: GalsaVexTabViewState,
    onTabClick: (TabKind) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (viewState.showTabs) {
        // The indicator reads tabPositions at this index, so it has to point inside tabs; with
        // three tabs it ranges from 0 to 2.
        val selectedIndex = viewState.selectedTabIndex
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.fillMaxWidth(),
            backgroundColor = MaterialTheme.colors.themeColor173,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = MaterialTheme.colors.themeColor152,
                )
            },
            divider = {},
        ) {
            // Tabs are added in list order, so the positions handed to the indicator match the
            // indexes in tabs.
            viewState.tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = viewState.selectedTabIndex == index,
                    onClick = { onTabClick(tab.tab) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.dp(46))
                        .withTestTag("GalsaVexTab"),
                    text = {
                        val selected = viewState.selectedTabIndex == index
                        Text(
                            text = tab.label,
                            color = when {
                                // The selected label uses themeColor121 and every other label uses
                                // themeColor176, both read from the current theme.
                                selected -> MaterialTheme.colors.themeColor121
                                else -> MaterialTheme.colors.themeColor176
                            },
                            style = TextStyles.textStyle14BbCached(),
                        )
                    },
                )
            }
        }
    }
}
