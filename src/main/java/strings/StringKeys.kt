package strings

import reg.jaldavex.sport.R

/**
 * String resources of the proof of address choice page.
 */
object StringKeys {
    val garveLixPage1Title = R.string.garveLixPage1Title
    val garveLixPage1Description = R.string.garveLixPage1Description
    val garveLixPage1RibButton = R.string.garveLixPage1RibButton
    val separatorOr = R.string.separatorOr
    val garveLixPage1ActivationCodeButton = R.string.garveLixPage1ActivationCodeButton
}
