/*
 * Holds personal details for one id: birthplace, nationalities, job number and company.
 */
package app.account.data

data class DepositThresholdPersonalData(
    val id: String,
    val birthplace: String,
    val nationalities: List<String>,
    val jobId: Int,
    val companyName: String,
)
