/*
 * Supplies the composable pieces for the second address-proof page: a heading with three rows of
 * accepted document kinds, a styled line for the extra address text, and three previews. Each
 * preview calls showGarveLixPage2View with a fixed GarveLixPage2ViewState for the loading,
 * filled-content and error-modal cases, and passes no-op callbacks so nothing reacts to taps.
 */
package com.jaldavex.documents.ui.garvelix.page2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import app.text.style.Spacing
import designsystem.getTextStyle14BbCached
import designsystem.getTextStyle16BbCached
import designsystem.getThemeColor121
import icons.IconResources
import resources.DocumentsStringIds
import strings.stringResourceWithPreview
import text.OptionalText

internal object GarveLixPage2ComposableSingletons {
    /**
     * Runs inside a ColumnScope, so the title and the three rows stack vertically in this order:
     * mobile or internet bill, bank statement, then utility bill. Each string passes its id
     * together with a French default text.
     */
    val acceptedDocumentsContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResourceWithPreview(
                id = DocumentsStringIds.acceptedDocumentsTitle,
                default = "Documents acceptés :"
            ),
            color = getThemeColor121(colors = MaterialTheme.colors),
            style = getTextStyle16BbCached()
        )
        showAcceptedDocumentsType(
            icon = IconResources.mobileInternetIcon,
            text = stringResourceWithPreview(
                id = DocumentsStringIds.acceptedDocumentsMobileInternet,
                default = "Facture forfait mobile ou internet"
            )
        )
        showAcceptedDocumentsType(
            icon = IconResources.bankStatementIcon,
            text = stringResourceWithPreview(
                id = DocumentsStringIds.acceptedDocumentsBankStatement,
                default = "Relevé de compte bancaire, quittance de loyer ou dernier avis d’imposition"
            )
        )
        showAcceptedDocumentsType(
            icon = IconResources.utilityBillIcon,
            text = stringResourceWithPreview(
                id = DocumentsStringIds.acceptedDocumentsUtilityBill,
                default = "Facture d'eau, d'électricité ou de gaz"
            )
        )
    }
    /**
     * The caller supplies the text. The Xsmall top padding separates it from the address line
     * above, and the test tag lets UI tests find this node.
     */
    val additionalAddressText: @Composable (String) -> Unit = { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(top = Spacing.Xsmall.dp)
                .withTestTag("DocumentsProofAddressPage2AdditionnalAddressText"),
            color = getThemeColor121(colors = MaterialTheme.colors),
            style = getTextStyle14BbCached()
        )
    }
    /**
     * Sets only isLoading, so every other field keeps its GarveLixPage2ViewState default.
     */
    private val loadingPreview: @Composable () -> Unit = {
        showGarveLixPage2View(
            state = GarveLixPage2ViewState(
                isLoading = true
            ),
            submitAction = {},
            onAction = {}
        )
    }
    /**
     * Fills every address field the view model's withAddress sets, with the additional street
     * wrapped in OptionalText.of, so the optional line is rendered too.
     */
    private val contentPreview: @Composable () -> Unit = {
        showGarveLixPage2View(
            state = GarveLixPage2ViewState(
                isContentDisplayed = true,
                username = "DOE John",
                addressStreet = "12 rue des Lilas",
                addressAdditionalStreet = OptionalText.of("3ème étage"),
                addressTown = "75000 Exempleville"
            ),
            submitAction = {},
            onAction = {}
        )
    }
    /**
     * Sets only the modal flag, which is the flag the view model's error path turns on.
     */
    private val errorPreview: @Composable () -> Unit = {
        showGarveLixPage2View(
            state = GarveLixPage2ViewState(
                isModalDisplayed = true
            ),
            submitAction = {},
            onAction = {}
        )
    }
}
