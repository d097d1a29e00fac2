package resources

import reg.jaldavex.sport.R

/**
 * Texts shared by many screens' buttons.
 */
object CommonResources {
    val confirm = R.string.confirm
    val cancel = R.string.cancel
}
