package app.theme

import theme.ThemeMode
import theme.toThemeCode

/** Maps the stored theme choice to the night mode that AppCompatDelegate applies. */
object ThemeMapper {
    fun getThemeMode(mode: ThemeMode): Int = mode.toThemeCode()
}
