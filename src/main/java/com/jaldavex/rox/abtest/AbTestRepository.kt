/*
 * Resolves A/B test assignments by sending the stored assignments to a remote API under a time
 * limit. The identity store supplies the device and user ids and the stored assignments, and it
 * receives the fresh results. On any exception, including the timeout, the caller's defaults are
 * merged with the stored values.
 */
package com.jaldavex.rox.abtest

import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.model.RoxAbTestConfigDto
import com.jaldavex.rox.model.RoxAbTestResponse
import com.jaldavex.rox.network.RoxAbTestApiClient
import kotlinx.coroutines.withTimeout
import app.rox.RoxAbTest
import app.rox.RoxAbTestStorage
import rox.toAbTest
import rox.toDto
import rox.toStorage

class AbTestRepository(
    private val abTestApiClient: RoxAbTestApiClient,
    private val identificationProvider: RoxIdentityStore,
) {
    companion object {
        /**
         * The limit covers the request, the persistence step and the mapping, not only the network
         * call.
         */
        private const val TIMEOUT_MILLIS = 1_500L
    }

    suspend fun fetchAbTests(abTests: List<RoxAbTest>): List<RoxAbTest> {
        // Read before the try so the catch branch can still use the stored values.
        val previousAbTests = identificationProvider.buildAbTests(
            abTests.map { it.name }
        )
        return try {
            // When time runs out, withTimeout throws TimeoutCancellationException, an Exception
            // subtype, so the catch below handles it.
            withTimeout(TIMEOUT_MILLIS) {
                val roxAbTestConfigDto = RoxAbTestConfigDto(
                    deviceId = identificationProvider.deviceId,
                    userId = identificationProvider.userId,
                    abTests = previousAbTests.map {
                        it.toDto()
                    }
                )
                val remoteAbTestResponse = abTestApiClient.fetchAbTests(roxAbTestConfigDto)
                val abTestsDomainModel = remoteAbTestResponse.toDomainModels()
                // Replaces the stored set before mapping, so a later failure in the mapping below
                // still leaves these values saved.
                persistAbTests(abTestsDomainModel)
                // The result holds one entry per response item, not per input. If a response name
                // is missing from abTests, first throws and the catch branch is used.
                remoteAbTestResponse.map { apiModel ->
                    val entryExperience = abTests.first { localAbTest ->
                        localAbTest.name == apiModel.name
                    }.experience
                    apiModel.toAbTest(
                        entryExperience
                    )
                }
            }
        } catch (e: Exception) {
            abTests.mergeWithStored(previousAbTests)
        }
    }

    private fun List<RoxAbTestResponse>.toDomainModels(): List<RoxAbTestStorage> {
        // Responses with a null experience are dropped and are not stored.
        return filter { it.experience != null }.map { it.toStorage() }
    }

    private fun List<RoxAbTest>.mergeWithStored(
        previousAbTests: List<RoxAbTestStorage>
    ) = map { abTest ->
        val storedAbTest = previousAbTests.firstOrNull { previous ->
            previous.name == abTest.name
        }
        // Example: input [A(x), B(y)], stored [A(z), B(null)] gives [A(z), B(y)].
        if (storedAbTest?.experience != null) {
            RoxAbTest(storedAbTest.name, storedAbTest.experience)
        } else {
            abTest
        }
    }

    private fun persistAbTests(abTests: List<RoxAbTestStorage>) {
        // Clearing first means tests missing from the new list do not survive in storage.
        identificationProvider.clearAbTests()
        identificationProvider.saveAbTests(abTests)
    }
}
