package app.insurance.ui

import reg.jaldavex.sport.R

/**
 * Texts of the multiple slip's insurance banner.
 */
object InsuranceStrings {
    @JvmField val insuranceTitle = R.string.insuranceTitle
    @JvmField val insuranceDescription = R.string.insuranceDescription
    @JvmField val insuranceTooltip = R.string.insuranceTooltip
}
