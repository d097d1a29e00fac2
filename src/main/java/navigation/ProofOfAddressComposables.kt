/*
 * Wraps the proof-accepted card and the document type preview as composable lambda values. The
 * card lambda needs a ColumnScope receiver.
 */
package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ProofOfAddressComposables {
    val proofAcceptedContent: @Composable ColumnScope.()-> Unit = {
       with(ProofAcceptedCardContent) { renderProofAcceptedCard() }
    }

    val previewContent: @Composable ()-> Unit = {
        DocumentTypeComponentPreview.renderPreview()
    }
}
