/*
 * Dagger Factory that builds a MelneToRepository from providers of the service and the mapper.
 */
package melneto

import dagger.internal.Factory
import mapper.MelneToMapper
import javax.inject.Provider
import melsatra.api.MelsaTraService

internal class MelneToRepositoryProvider(
  private val apiClient: Provider<MelsaTraService>,
  private val melneToMapper: Provider<MelneToMapper>
) : Factory<MelneToRepository> {
  /**
   * Each call resolves the providers and builds a new repository, so two calls give separate
   * instances with separate progress values.
   */
  override fun get(): MelneToRepository {
    return createRepository(apiClient.get(), melneToMapper.get())
  }

  companion object {
    /**
     * JvmStatic lets Java callers call create on the class directly, without going through
     * Companion.
     */
    @JvmStatic
    fun create(
      apiClient: Provider<MelsaTraService>,
      melneToMapper: Provider<MelneToMapper>
    ): MelneToRepositoryProvider {
      return MelneToRepositoryProvider(apiClient, melneToMapper)
    }

    /**
     * Takes already-resolved dependencies, so it builds a repository without needing providers.
     */
    fun createRepository(
      apiClient: MelsaTraService,
      melneToMapper: MelneToMapper
    ): MelneToRepository {
      return MelneToRepository(apiClient, melneToMapper)
    }
  }
}
