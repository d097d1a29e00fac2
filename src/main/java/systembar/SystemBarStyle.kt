package systembar

/** Appearance of a system bar's icons: dark, light, or following the dark mode (AUTO). */
enum class SystemBarStyle {
    AUTO,
    DARK,
    LIGHT,
}
