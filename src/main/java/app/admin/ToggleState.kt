/*
 * On/Off flag; fromName matches names case-sensitively, so unknown text such as on gives Off.
 */
package app.admin

enum class ToggleState(val isEnabled: Boolean) {
    On(isEnabled = true), Off(isEnabled = false);

    companion object {
        fun fromName(name: String): ToggleState = entries.firstOrNull { it.name == name } ?: Off
    }
}
