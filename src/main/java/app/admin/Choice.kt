/*
 * One selectable option: its display name and whether it is checked.
 */
package app.admin

data class Choice(val choiceName: String, val isChecked: Boolean)
