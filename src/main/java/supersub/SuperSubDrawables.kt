package supersub

import reg.jaldavex.sport.R

/**
 * Art of the super sub onboarding sheet.
 */
object SuperSubDrawables {
    @JvmField val image = R.drawable.ic_super_sub
}
