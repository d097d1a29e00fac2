/*
 * Shows a modal whose body depends on the kind of ItemViewState: a tab row of info pages, or a
 * single tax, Dradalor or insurance panel. The public function wraps the body in BasicModal with
 * the view state's title and a close button. Both that button and a dismiss request report
 * EvtaVioAction.ModalClosed through onAction. The tab case hands off to a private function that
 * builds each page from the tab content list. The insurance case, alone or in a tab, is shown as
 * styled text.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.tabs.TabRow
import compose.text.stringResourceWithPreview
import feature.tax.TaxInfoComponent
import resources.Strings
import tax.Freebet
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor146
import app.evtavio.viewstate.ItemViewState
import app.evtavio.viewstate.ItemViewState.InfoItemViewState

@Suppress("LongMethod", "RedundantLambdaArrow")
@Composable
fun EvtaVioModalComponent(
    viewState: ItemViewState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // This composable keeps no open or closed state, so the modal stays on screen until the caller
    // stops composing it after receiving ModalClosed.
    BasicModal(
        modalViewState = ModalContent.BasicContentModal(
            title = viewState.title,
            upButton = ModalButton.TertiaryModalButton(
                stringResourceWithPreview(id = Strings.close, preview = "Close")
            )
        ),
        content = { contentModifier ->
            when (viewState) {
                is ItemViewState.Tab -> {
                    // The caller's modifier is chained with the contentModifier that BasicModal
                    // supplies, and the result goes to the TabRow as a whole; individual pages do
                    // not receive it.
                    EvtaVioModalTabContent(viewState, modifier.then(contentModifier))
                }

                is InfoItemViewState.Tax -> {
                    // The tab pages reuse the same test tags as the single-panel cases, so a test
                    // finds the same container tag whether the panel is shown alone or inside a
                    // tab.
                    TaxInfoComponent(
                        viewState = viewState.taxViewState,
                        modifier = modifier.then(contentModifier).withTestTag("EvtaVioCydeRioContainer")
                    )
                }

                is InfoItemViewState.Dradalor -> {
                    Freebet(
                        viewState = viewState.dradalorViewState,
                        modifier = modifier.then(contentModifier).withTestTag("EvtaVioDradalorPopupContainer")
                    )
                }

                is InfoItemViewState.Insurance -> {
                    InsuranceModalContent(
                        viewState,
                        modifier.then(contentModifier).withTestTag("EvtaVioInsurancePopupContainer")
                    )
                }
            }
        },
        onUpButtonClick = { onAction(EvtaVioAction.ModalClosed) },
        onDismissRequest = { onAction(EvtaVioAction.ModalClosed) }
    )
}

@Composable
@Suppress("FunctionSignature")
private fun EvtaVioModalTabContent(
    viewState: ItemViewState.Tab,
    modifier: Modifier = Modifier
) {
    val tabRowViewState = viewState.tabRowViewState

    // Each page looks up tabContentViewState by page.index, so that list must hold one entry per
    // tab, in tab order. Every entry must be an InfoItemViewState: the cast throws for anything
    // else, such as a nested Tab.
    TabRow(
        modifier = modifier,
        viewState = tabRowViewState,
        onPageCreate = { page ->
            val item = viewState.tabContentViewState[page.index] as InfoItemViewState
            when (item) {
                is InfoItemViewState.Tax -> {
                    // Pages start from a fresh Modifier rather than the caller's, so the only
                    // spacing between the tab row and a page is this Spacing.Medium top padding.
                    TaxInfoComponent(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("EvtaVioCydeRioContainer"),
                        viewState = item.taxViewState
                    )
                }

                is InfoItemViewState.Dradalor -> {
                    Freebet(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("EvtaVioDradalorPopupContainer"),
                        viewState = item.dradalorViewState
                    )
                }

                is InfoItemViewState.Insurance -> {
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

@Composable
private fun InsuranceModalContent(
    viewState: InfoItemViewState.Insurance,
    modifier: Modifier = Modifier
) {
    // The colour is read from MaterialTheme.colors at composition, so it follows whichever theme
    // is active.
    Text(
        viewState.insuranceText,
        modifier = modifier,
        style = TextStyles.textStyle14EbCached,
        color = MaterialTheme.colors.themeColor146()
    )
}
