package com.jaldavex.feature.personalinformation.ui.personalinformation

/** The down-button action of a modal that shows no down button. */
data object PersonalInformationNoOp : PersonalInformationAction
