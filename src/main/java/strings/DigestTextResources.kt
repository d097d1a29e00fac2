package strings

import reg.jaldavex.sport.R

/**
 * String resources of the digest gather-consent information page and its rectify pop-up.
 */
object DigestTextResources {
    val confirmInformationTitleTextResource = R.string.confirmInformationTitleTextResource
    val requestCorrectionTextResource = R.string.requestCorrectionTextResource
    val askForCorrectionTextResource = R.string.askForCorrectionTextResource
    val accountVerificationTextResource = R.string.accountVerificationTextResource
    val rectifyAskTextResource = R.string.rectifyAskTextResource
}
