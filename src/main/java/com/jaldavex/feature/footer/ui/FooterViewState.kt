/*
 * Holds the footer screen's immutable state; every field has a default, so FooterViewState()
 * builds a starting state and copy() changes single fields.
 */
package com.jaldavex.feature.footer.ui

data class FooterViewState(
    val footerAgreementViewState: FooterAgreementViewState = FooterAgreementViewState(),
    val showFooterSelfExclusion: Boolean = false,
    val plFooterSessionViewState: PlFooterSessionViewState = PlFooterSessionViewState(),
    val ptFooterSessionViewState: PtFooterSessionViewState = PtFooterSessionViewState(),
    val footerDynamicLinkViewState: FooterDynamicLinkViewState = FooterDynamicLinkViewState(),
    val versionNumber: String = ""
)
