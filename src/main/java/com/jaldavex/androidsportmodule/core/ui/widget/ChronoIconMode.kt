package com.jaldavex.androidsportmodule.core.ui.widget

/**
 * Whether the soft landing chrono shows its icon beside the remaining time.
 */
enum class ChronoIconMode {
    HIDE_ICON,
    SHOW_ICON
}
