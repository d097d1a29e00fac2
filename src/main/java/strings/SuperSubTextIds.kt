package strings

import reg.jaldavex.sport.R

/**
 * Texts of the super sub onboarding that depend on the substitution window.
 */
object SuperSubTextIds {
    @JvmField val NINETY_DAYS = R.string.NINETY_DAYS
    @JvmField val OTHER_DURATION = R.string.OTHER_DURATION
}
