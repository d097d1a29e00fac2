/*
 * Screen state that holds only the action sheet state, which defaults to a new
 * ActionSheetViewState. toString prints that one field.
 */
package navigation

import app.actionsheet.ActionSheetViewState

data class RegisterProofOfAddressDocumentTypeViewState(
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState()) {
    override fun toString(): String {
        return "RegisterProofOfAddressDocumentTypeViewState(actionSheetViewState=$actionSheetViewState)"
    }
}
