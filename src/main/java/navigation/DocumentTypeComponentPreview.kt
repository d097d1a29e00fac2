/*
 * Draws the proof-of-address document type view once, from a default view state, with action and
 * sheet callbacks that do nothing.
 */
package navigation

import androidx.compose.runtime.Composable
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeView

object DocumentTypeComponentPreview {
    @Composable
    fun renderPreview() {
        val viewState = RegisterProofOfAddressDocumentTypeViewState()
        RegisterProofOfAddressDocumentTypeView(
            viewState = viewState,
            onAction = {  },
            onSheetAction = {}
        )
    }
}
