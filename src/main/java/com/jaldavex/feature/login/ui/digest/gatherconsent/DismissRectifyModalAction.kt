package com.jaldavex.feature.login.ui.digest.gatherconsent

/**
 * Closes the rectify confirmation pop-up of the gather-consent step.
 */
data object DismissRectifyModalAction : GatherConsentAction
