/*
 * Fetches feature flip definitions over HTTP through a MeldaLioApi service that Retrofit creates
 * once and reuses, sending the requested names with the app's version name.
 */
package com.jaldavex.core.meldalio.data.datasource

import build.constants.AppBuildConstants
import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto
import meldalio.api.MeldaLioApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class MeldaLioRemoteDataSource(
    retrofit: Retrofit,
    private val appBuildConstants: AppBuildConstants,
    private val dispatcherIO: CoroutineDispatcher,
) {

    private val featureFlagService = retrofit.create(MeldaLioApi::class.java)

    /**
     * withContext moves the request onto dispatcherIO, whatever dispatcher the caller uses.
     */
    suspend fun fetchFeatures(featureNames: List<String>): List<MeldaLioDto> = withContext(dispatcherIO) {
        featureFlagService.getFeatureFlips(
            featureNames,
            appBuildConstants.versionName,
        )
    }
}
