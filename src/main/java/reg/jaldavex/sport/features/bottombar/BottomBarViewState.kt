package reg.jaldavex.sport.features.bottombar

/**
 * The bottom bar: its tabs, how far it is slid out of view (0 = fully shown, 1 = fully hidden),
 * and whether the start destination is still loading (the bar is not drawn until it is ready).
 */
data class BottomBarViewState(
    val tabs: List<BottomTabViewState>,
    val fractionTranslationY: Float = 0f,
    val isFullyShown: Boolean = true,
    val loading: Boolean = false,
)
