package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.showAcceptedDocumentsTypeView
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import compose.text.stringResourceWithPreview
import documents.strings.DocumentsStringIds
import icons.IconResources
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.labelTextColor

object ProofAcceptedCardContent {
    /**
     * Declared on ColumnScope, so it must run inside a Column and its children stack vertically.
     */
    @Composable
    fun ColumnScope.renderProofAcceptedCard() {
        // Header above the accepted document kinds, with Xsmall padding above and below.
        Text(
            text = stringResourceWithPreview(
                id = RegisterStrings.proofAccepted,
                previewText = "Proof accepted :"
            ),
            modifier = Modifier.padding(top = Spacing.Xsmall.size, bottom = Spacing.Xsmall.size),
            color = MaterialTheme.colors.labelTextColor,
            style = TextStyles.textStyle16BbCached()
        )
        // Rows appear in this order: utility bill, internet or mobile bundle, account statement.
        showAcceptedDocumentsTypeView(
            itemResId = IconResources.waterBill,
            itemText = stringResourceWithPreview(
                id = DocumentsStringIds.waterGasElectricityBill,
                previewText = "Water, gaz or electricity bill"
            )
        )
        // Separators sit only between rows, so nothing follows the last entry; each has Small top
        // padding.
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.size),
            separatorTypes = SeparatorType.LIGHT,
        )
        showAcceptedDocumentsTypeView(
            itemResId = IconResources.internetBundle,
            itemText = stringResourceWithPreview(
                id = DocumentsStringIds.internetOrMobileBundle,
                previewText = "Internet or mobile bundle"
            )
        )
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.size),
            separatorTypes = SeparatorType.LIGHT,
        )
        showAcceptedDocumentsTypeView(
            itemResId = IconResources.accountStatement,
            itemText = stringResourceWithPreview(
                id = DocumentsStringIds.accountStatement,
                previewText = "Account statement"
            )
        )
    }
}
