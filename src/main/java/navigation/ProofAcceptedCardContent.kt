/*
 * Adds a heading and three accepted document rows to the enclosing Column, and splits the rows
 * with light separators. Each row is an icon with a localized label. It runs as a ColumnScope
 * extension, so the caller supplies the column and its layout.
 */
package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.AcceptedDocumentsTypeView
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import compose.text.stringResourceWithPreview
import strings.DocumentsStringIds
import icons.IconResources
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.labelTextColor

object ProofAcceptedCardContent {
    @Composable
    fun ColumnScope.renderProofAcceptedCard() {
        // The heading has equal extra-small padding above and below. Each
        // stringResourceWithPreview call here pairs a string id with a literal text of the same
        // meaning.
        Text(
            text = stringResourceWithPreview(
                RegisterStrings.proofAccepted,
                "Proof accepted :"
            ),
            modifier = Modifier.padding(top = Spacing.Xsmall.size, bottom = Spacing.Xsmall.size),
            color = MaterialTheme.colors.labelTextColor,
            style = TextStyles.textStyle16BbCached()
        )
        // Rows appear in this order: bills, then internet or mobile bundles, then the account
        // statement.
        AcceptedDocumentsTypeView(
            iconIdRes = IconResources.waterBill,
            text = stringResourceWithPreview(
                DocumentsStringIds.waterGasElectricityBill,
                "Water, gaz or electricity bill"
            )
        )
        // Separators sit only between rows and carry small top padding, so no separator follows
        // the last row.
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.size),
            type = SeparatorType.LIGHT,
        )
        AcceptedDocumentsTypeView(
            iconIdRes = IconResources.internetBundle,
            text = stringResourceWithPreview(
                DocumentsStringIds.internetOrMobileBundle,
                "Internet or mobile bundle"
            )
        )
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.size),
            type = SeparatorType.LIGHT,
        )
        AcceptedDocumentsTypeView(
            iconIdRes = IconResources.accountStatement,
            text = stringResourceWithPreview(
                DocumentsStringIds.accountStatement,
                "Account statement"
            )
        )
    }
}
