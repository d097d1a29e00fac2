/*
 * Holds a light or dark theme, starting light, and reports it as "light" or "dark".
 */
package widget.config

import ui.ThemeMode

class ThemeState : ThemeConfigurable {
    private var theme: ThemeMode = ThemeMode.LIGHT

    override fun setDarkMode(isDarkMode: Boolean) {
        theme = if (isDarkMode) ThemeMode.DARK else ThemeMode.LIGHT
    }

    fun getTheme(): String = theme.name.lowercase()
}
