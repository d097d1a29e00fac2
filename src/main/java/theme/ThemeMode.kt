package theme

import androidx.appcompat.app.AppCompatDelegate

/** The app's theme choice: light, dark, or the system's. Stored and passed around by its name. */
enum class ThemeMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM;

    companion object {
        /** The mode of a choice name ("DARK", ...); an unknown name follows the system. */
        fun fromCode(code: String?): ThemeMode = fromName(code)

        fun fromName(name: String?): ThemeMode = entries.firstOrNull { it.name == name } ?: FOLLOW_SYSTEM
    }
}

/** The AppCompatDelegate night mode that applies this choice. */
fun ThemeMode.toThemeCode(): Int = when (this) {
    ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
    ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
    ThemeMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
}
