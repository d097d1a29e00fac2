/*
 * Holds toolbar settings as immutable values with defaults: Level1, Light style, no icon, each
 * item state GONE and tutorial off; copy() changes single fields.
 */
package com.jaldavex.toolbar

data class JaldavexToolbarConfiguration(
    val level: ToolbarLevel = ToolbarLevel.Level1,
    val style: ToolbarStyle = ToolbarStyle.Light,
    val icon: ToolbarIcon = ToolbarIcon.NONE,
    val balanceState: ToolbarItemState = ToolbarItemState.GONE,
    val userState: ToolbarItemState = ToolbarItemState.GONE,
    val evtaVioState: ToolbarItemState = ToolbarItemState.GONE,
    val isTutorial: Boolean = false,
) {
    enum class ToolbarLevel {
        Level1,
        Level1NoPattern,
        Level2,
        Level3,
    }

    enum class ToolbarStyle {
        Light,
        Dark,
    }

    enum class ToolbarIcon {
        NONE,
        LOGO,
        BACK,
        CLOSE,
    }

    /**
     * balanceState, userState and evtaVioState each take one of these four values.
     */
    enum class ToolbarItemState {
        ENABLED,
        DISABLED,
        SELECTED,
        GONE,
    }
}
