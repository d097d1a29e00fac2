/*
 * Builds a tab row state that holds an immutable list of three tabs. The tabs are numbered 0, 1
 * and 2, and each is labelled by a string resource.
 */
package app.tactics.di;

import com.jaldavex.tactics.tabs.TabItem;
import com.jaldavex.tactics.tabs.TabRowViewState;

import kotlinx.collections.immutable.ExtensionsKt;

public final class TabsProvider {
    public final TabRowViewState createTabs() {
        // Each call builds a new list and a new state object.
        return new TabRowViewState(ExtensionsKt.immutableListOf(new TabItem.ResourceTab[]{new TabItem.ResourceTab(0, null, resources.StringResources.firstTabLabel, 2, null), new TabItem.ResourceTab(1, null, resources.StringResources.secondTabLabel, 2, null), new TabItem.ResourceTab(2, null, resources.StringResources.thirdTabLabel, 2, null)}), 1, null, 4, null);
    }
}
