package com.jaldavex.feature.personalinformation.ui.personalinformation

/** The close-account confirmation modal's confirm button. */
data object PersonalInformationConfirmCloseAccount : PersonalInformationAction
