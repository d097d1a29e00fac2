/*
 * Effects the view model emits once each: Close and NavigateBack carry nothing, while
 * NavigateToAddressModification carries the current personal information to the address step.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * One-off effects of the personal information screen, handled by PersonalInformationActivity.
 */
sealed interface PersonalInformationViewEffect {
    data object Close : PersonalInformationViewEffect

    data object NavigateBack : PersonalInformationViewEffect

    data class NavigateToAddressModification(
        val personalInformation: PersonalInformation
    ) : PersonalInformationViewEffect
}
