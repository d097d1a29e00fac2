/*
 * Chooses which bottom bar tabs appear, and in what order, from the app regulation passed to the
 * constructor. Each call to buildTabs builds a fresh list of BottomTabViewState, pairing a
 * BottomBarTab with its TabSpecs and leaving all selection and animation flags at their defaults.
 * Every regulation starts with Sports, AllBets and PopularBets. The regions differ only in whether
 * Missions follows and which tab comes last.
 */
package reg.jaldavex.sport.features.bottombar

import build.constants.AppRegulation

class BottomBarTabsProvider(
    private val appRegulation: AppRegulation,
) {
    /**
     * The when is used as an expression with no else, so it must cover every AppRegulation value,
     * and a new value needs its own branch here.
     */
    fun buildTabs(): List<BottomTabViewState> {
        @Suppress("KotlinConstantConditions")
        return when (appRegulation) {
            // FR ends with Poker, a tab with no route, so BottomBarTab.resolve never maps back to
            // it.
            AppRegulation.FR -> listOf(
                BottomTabViewState(tab = BottomBarTab.Sports, specs = TabSpecs.Sports),
                BottomTabViewState(tab = BottomBarTab.AllBets, specs = TabSpecs.Now),
                BottomTabViewState(tab = BottomBarTab.PopularBets, specs = TabSpecs.Popular),
                BottomTabViewState(tab = BottomBarTab.Missions, specs = TabSpecs.Missions),
                BottomTabViewState(tab = BottomBarTab.Poker, specs = TabSpecs.Poker)
            )

            // PT and CI build identical lists.
            AppRegulation.PT -> listOf(
                BottomTabViewState(tab = BottomBarTab.Sports, specs = TabSpecs.Sports),
                BottomTabViewState(tab = BottomBarTab.AllBets, specs = TabSpecs.Now),
                BottomTabViewState(tab = BottomBarTab.PopularBets, specs = TabSpecs.Popular),
                BottomTabViewState(tab = BottomBarTab.Missions, specs = TabSpecs.Missions),
                BottomTabViewState(tab = BottomBarTab.Casino, specs = TabSpecs.Casino)
            )

            // PL ends with LiveBetting, which likewise has no Destination route.
            AppRegulation.PL -> listOf(
                BottomTabViewState(tab = BottomBarTab.Sports, specs = TabSpecs.Sports),
                BottomTabViewState(tab = BottomBarTab.AllBets, specs = TabSpecs.Now),
                BottomTabViewState(tab = BottomBarTab.PopularBets, specs = TabSpecs.Popular),
                BottomTabViewState(tab = BottomBarTab.Missions, specs = TabSpecs.Missions),
                BottomTabViewState(
                    tab = BottomBarTab.LiveBetting,
                    specs = TabSpecs.LiveBetting
                ),
            )

            // COM is the only list with four tabs because it leaves out Missions.
            AppRegulation.COM -> listOf(
                BottomTabViewState(tab = BottomBarTab.Sports, specs = TabSpecs.Sports),
                BottomTabViewState(tab = BottomBarTab.AllBets, specs = TabSpecs.Now),
                BottomTabViewState(tab = BottomBarTab.PopularBets, specs = TabSpecs.Popular),
                BottomTabViewState(tab = BottomBarTab.Casino, specs = TabSpecs.Casino)
            )

            AppRegulation.CI -> listOf(
                BottomTabViewState(tab = BottomBarTab.Sports, specs = TabSpecs.Sports),
                BottomTabViewState(tab = BottomBarTab.AllBets, specs = TabSpecs.Now),
                BottomTabViewState(tab = BottomBarTab.PopularBets, specs = TabSpecs.Popular),
                BottomTabViewState(tab = BottomBarTab.Missions, specs = TabSpecs.Missions),
                BottomTabViewState(tab = BottomBarTab.Casino, specs = TabSpecs.Casino)
            )
        }
    }
}
