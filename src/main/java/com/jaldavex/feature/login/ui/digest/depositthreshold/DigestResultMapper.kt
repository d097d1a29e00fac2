/*
 * Turns a DigestResult into DepositThresholdPersonalData, or null when a required field is
 * missing; the main and optional nationalities are merged into one list.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import app.account.data.DepositThresholdPersonalData

class DigestResultMapper {
    fun map(
        id: String,
        digestResult: DigestResult,
    ): DepositThresholdPersonalData? {
        // At least one nationality is required, either the main one or a non-empty optional list;
        // for example a null nationality with one optional entry still passes.
        if (digestResult.jobId == null ||
            digestResult.companyName == null ||
            digestResult.birthplace == null ||
            (digestResult.nationality == null && digestResult.optionalNationalities.isEmpty())
        ) {
            return null
        }

        val jobId: Int = digestResult.jobId
        val companyName: String = digestResult.companyName
        val birthplace: String = digestResult.birthplace

        val nationalities =
            buildList {
                // The main nationality comes first when present, then the optional ones in order;
                // duplicates are kept.
                digestResult.nationality?.let { add(it) }
                addAll(digestResult.optionalNationalities)
            }

        return DepositThresholdPersonalData(
            id = id,
            birthplace = birthplace,
            nationalities = nationalities,
            jobId = jobId,
            companyName = companyName,
        )
    }
}
