/*
 * Lets a caller switch a widget configuration between dark and light themes.
 */
package widget.config

interface ThemeConfigurable {
    fun setDarkMode(isDarkMode: Boolean)
}
