/*
 * Each property is the Int id of the string resource with the same name, read through this object
 * rather than R; resolve it through Android resources to get the text.
 */
package app.strings

import reg.jaldavex.sport.R

/** The texts of a bet's info popup in My Bets (insurance and tax tabs). */
object StringResources {
    val insuranceCanceledBody = R.string.insuranceCanceledBody
    val insuranceCanceledTitle = R.string.insuranceCanceledTitle
    /**
     * insuranceCydeRioTitle has no matching body id, unlike the other insurance titles here.
     */
    val insuranceCydeRioTitle = R.string.insuranceCydeRioTitle
    val insuranceLostBody = R.string.insuranceLostBody
    val insuranceLostTitle = R.string.insuranceLostTitle
    val insuranceOpenBody = R.string.insuranceOpenBody
    val insuranceOpenTitle = R.string.insuranceOpenTitle
    val insuranceRefundedBody = R.string.insuranceRefundedBody
    val insuranceRefundedTitle = R.string.insuranceRefundedTitle
    val insuranceSpecialStatusBody = R.string.insuranceSpecialStatusBody
    val insuranceSpecialStatusTitle = R.string.insuranceSpecialStatusTitle
    val insuranceTabTitle = R.string.insuranceTabTitle
    val taxTabTitle = R.string.taxTabTitle
}
