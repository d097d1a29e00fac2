/*
 * Holds whether the section is displayed and which DocumentsHomeAction its button fires; by
 * default it is hidden and uses NoneAction.
 */
package com.jaldavex.documents.ui.home

data class NoProofOfAddressSectionViewState(
    val display: Boolean = false,
    val buttonAction: DocumentsHomeAction = DocumentsHomeAction.NoneAction,
)
