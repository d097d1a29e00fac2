package supersub

import reg.jaldavex.sport.R

/**
 * Texts of the super sub onboarding sheet.
 */
object SuperSubResources {
    @JvmField val stayInPlayTitle = R.string.stayInPlayTitle
    @JvmField val closeLabel = R.string.close
}
