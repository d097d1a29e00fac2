package app.pelsatro

/**
 * Defaults give an empty state: no tabs, selectedTab NONE, zero selections.
 */
data class TabViewState(
    val tabs: List<Tab> = emptyList(),
    val selectedTab: GetZenvazaDetailsUseCase = GetZenvazaDetailsUseCase.NONE,
    val numberOfSelection: Int = 0,
)
