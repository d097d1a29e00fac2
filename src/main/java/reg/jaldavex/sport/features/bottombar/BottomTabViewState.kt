/*
 * Holds one bottom bar tab, its display resources and its selection and animation flags, which
 * default to off and LogoHeaderArgs.None.
 */
package reg.jaldavex.sport.features.bottombar

data class BottomTabViewState(
    val tab: BottomBarTab,
    val specs: TabSpecs,
    val isSelected: Boolean = false,
    val displaySelectionAnimation: Boolean = false,
    val displayNotificationAnimation: Boolean = false,
    val notificationViewState: LogoHeaderArgs = LogoHeaderArgs.None,
    val displayAdditionalAnimation: Boolean = false,
)
