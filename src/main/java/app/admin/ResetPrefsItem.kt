/*
 * Reset-preferences section: empty keeps it hidden with blank button text, and reset shows it with
 * the Reset button.
 */
package app.admin

data class ResetPrefsItem(val showItem : Boolean = false, val buttonText : String) {

    val title = "ResetPrefs + RGPD"
    private val items = emptyList<String>()

    companion object {
        val empty = ResetPrefsItem(buttonText = "")
        val reset = ResetPrefsItem(true, "Reset")
    }
}
