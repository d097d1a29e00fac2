package basicdialog

import com.jaldavex.tactics.modals.ButtonStyle

/**
 * Button layout of a basic message dialog: one tertiary button, or a primary button with a ghost
 * button under it.
 */
enum class PopupStyle(val upButtonStyle: ButtonStyle) {
    ONE_BUTTON_TERTIARY(ButtonStyle.TERTIARY),
    TWO_BUTTONS_PRIMARY(ButtonStyle.PRIMARY),
}
