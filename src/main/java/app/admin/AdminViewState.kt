/*
 * Immutable admin screen state; every section starts from its empty or hidden default, and updates
 * replace sections through copy rather than mutating them.
 */
package app.admin

data class AdminViewState(
    val infoItems: InfoItems = InfoItems.default,
    val resetPrefsItem: ResetPrefsItem = ResetPrefsItem.empty,
    val themeItem: MultipleChoicesItems = MultipleChoicesItems.default,
    val devItem: SwitchItems = SwitchItems.default,
    val abItems: MultipleChoicesItems = MultipleChoicesItems.default,
    val meldaLioSearchText: String = "",
    val meldaLioItems: MultipleChoicesItems = MultipleChoicesItems.default,
    val launchFirstBetTutorialButtonVisible: Boolean = false
)
