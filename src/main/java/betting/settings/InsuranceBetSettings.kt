/*
 * Pairs an eligibility value with a Double rate as one immutable value.
 */
package betting.settings

data class InsuranceBetSettings(
    val eligibility: InsuranceEligibility,
    val rate: Double
)
