package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.modals.BasicContentModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent2
import com.jaldavex.tactics.tabs.TabRow
import resources.Strings
import tax.Freebet
import tax.TaxInfo
import text.stringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor146
import app.evtavio.viewstate.ItemViewState
import app.evtavio.viewstate.ItemViewState.InfoItemViewState
import app.evtavio.viewstate.ItemViewState.TabItemViewState

@Suppress("LongMethod", "RedundantLambdaArrow")
@Composable
fun EvtaVioModalComponent(
    viewState: ItemViewState,
    onAction: (DigestAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the modal and pressing its close button send the same action, so the caller
    // handles both in one place.
    BasicContentModal(
        viewState = ModalContent2.Basic(
            title = viewState.title,
            confirmButton = ModalButton.TertiaryModalButton(
                stringResourceWithPreview(id = Strings.close, placeholder = "Close")
            )
        ),
        content = {
            when (viewState) {
                is TabItemViewState -> {
                    // In the tabbed case the caller's modifier gets no test tag. Each page tags
                    // its own content instead.
                    EvtaVioModalTabContent(viewState, modifier)
                }

                is InfoItemViewState.TaxItemViewState -> {
                    // These tags match the ones on the tab pages, so tests find the same container
                    // whether or not tabs are shown.
                    TaxInfo(
                        viewState = viewState.taxViewState,
                        modifier = modifier.withTestTag("EvtaVioCydeRioContainer")
                    )
                }

                is InfoItemViewState.DradalorItemViewState -> {
                    Freebet(
                        viewState = viewState.dradalorViewState,
                        modifier = modifier.withTestTag("EvtaVioDradalorPopupContainer")
                    )
                }

                is InfoItemViewState.InsuranceItemViewState -> {
                    InsuranceModalContent(
                        viewState,
                        modifier.withTestTag("EvtaVioInsurancePopupContainer")
                    )
                }
            }
        },
        onDismissRequest = { onAction(DigestAction.ActivationCodeComponent) },
        onCloseClick = { onAction(DigestAction.ActivationCodeComponent) }
    )
}

@Composable
@Suppress("FunctionSignature")
private fun EvtaVioModalTabContent(
    viewState: TabItemViewState,
    modifier: Modifier = Modifier
) {
    val tabRowViewState = viewState.tabRowViewState

    // Each page looks up tabContentViewState by page.index, so that list must hold one entry per
    // tab, in tab order. Every entry must be an InfoItemViewState: the cast throws for anything
    // else, such as a nested TabItemViewState.
    TabRow(
        modifier = modifier,
        tabRowViewState = tabRowViewState,
        onTabClick = { _ -> },
        tabContent = { page ->
            val item = viewState.tabContentViewState[page.index] as InfoItemViewState
            when (item) {
                is InfoItemViewState.TaxItemViewState -> {
                    // Pages start from a fresh Modifier because the caller's modifier is already
                    // applied to the TabRow. The top padding keeps the content clear of the tab
                    // strip.
                    TaxInfo(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("EvtaVioCydeRioContainer"),
                        viewState = item.taxViewState
                    )
                }

                is InfoItemViewState.DradalorItemViewState -> {
                    Freebet(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("EvtaVioDradalorPopupContainer"),
                        viewState = item.dradalorViewState
                    )
                }

                is InfoItemViewState.InsuranceItemViewState -> {
                    InsuranceModalContent(
                        item,
                        Modifier.padding(top = Spacing.Medium.value)
                            .withTestTag("EvtaVioInsurancePopupContainer")
                    )
                }
            }
        }
    )
}

/**
 * Shows the insurance text as a single styled paragraph.
 */
@Composable
private fun InsuranceModalContent(
    viewState: InfoItemViewState.InsuranceItemViewState,
    modifier: Modifier = Modifier
) {
    Text(
        viewState.insuranceText,
        modifier = modifier,
        style = TextStyles.TextStyle14EbCached,
        color = MaterialTheme.colors.themeColor146()
    )
}
