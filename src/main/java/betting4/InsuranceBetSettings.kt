/*
 * Pairs an insurance eligibility setting with a margin value.
 */
package betting4

data class InsuranceBetSettings(val eligibility: InsuranceBetEligibility, val margin: Double)
