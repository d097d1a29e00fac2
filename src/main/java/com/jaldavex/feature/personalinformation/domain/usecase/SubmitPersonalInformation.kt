/*
 * Submits personal information only under the FR regulation. For any other regulation submit
 * returns false without touching the repository. Otherwise it loads through the address service
 * and returns whether the loaded resource is ok.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import build.constants.AppRegulation

class SubmitPersonalInformation(
    private val repository: AddressService,
    private val appRegulation: AppRegulation
) {
    /**
     * Gives the same mapping as IsFranceRegulation, kept locally here.
     */
    private fun isFrance(appRegulation: AppRegulation): Boolean = when (appRegulation) {
        AppRegulation.FR -> true
        AppRegulation.PT, AppRegulation.PL, AppRegulation.COM, AppRegulation.CI -> false
    }

    suspend fun submit(): Boolean {
        // Short-circuits before any repository call, so non-FR builds do no I/O here.
        if (!isFrance(appRegulation)) return false

        val resource = repository.load()
        // Only the isOk flag is used. The resource's content is discarded.
        return if (resource.isOk) {
            true
        } else {
            false
        }
    }
}
