package com.jaldavex.update.data

import javax.inject.Provider
import app.update.UpdateChecker
import app.update.mapper.UpdateMapper

/**
 * A provider factory class for creating instances of [UpdateRepository] with declared dependencies.
 *
 * @property updateApiClient The [UpdateChecker] instance provider to get update from api client.
 * @property updateMapper The [UpdateMapper] instance provider to map update.
 */
class UpdateRepositoryProvider(
    private val updateApiClient: Provider<UpdateChecker>,
    private val updateMapper: Provider<UpdateMapper>
) : Provider<UpdateRepository> {

    companion object {
        /**
         * Lets Java callers use create without going through Companion.
         */
        @JvmStatic
        fun create(
            updateApiClient: Provider<UpdateChecker>,
            updateMapper: Provider<UpdateMapper>
        ): UpdateRepositoryProvider {
            return UpdateRepositoryProvider(
                updateApiClient = updateApiClient,
                updateMapper = updateMapper
            )
        }

        /**
         * Builds a repository from already resolved dependencies, bypassing the instance
         * providers.
         */
        fun createRepository(
            updateApiClient: UpdateChecker,
            updateMapper: UpdateMapper
        ): UpdateRepository {
            return UpdateRepository(
                updateApiClient = updateApiClient,
                updateMapper = updateMapper
            )
        }
    }

    /**
     * Each call builds a new repository from freshly provided dependencies, so lastUpdate is not
     * shared between instances.
     */
    override fun get(): UpdateRepository = createRepository(
        updateApiClient = updateApiClient.get(),
        updateMapper = updateMapper.get()
    )
}
