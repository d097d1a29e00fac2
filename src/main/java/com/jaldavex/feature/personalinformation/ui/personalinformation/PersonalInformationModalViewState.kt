/*
 * Immutable bundle of a basic modal's content and the two actions bound to its up and down
 * buttons.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.tactics.modals.ModalContent.BasicModal

data class PersonalInformationModalViewState(
    val state: BasicModal,
    val upButtonAction: PersonalInformationAction,
    val downButtonAction: PersonalInformationAction
)
