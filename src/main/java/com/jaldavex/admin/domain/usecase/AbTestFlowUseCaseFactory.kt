/*
 * Dagger Factory that builds an AbTestFlowUseCase. get resolves the Provider on every call, so
 * each call returns a new use case wrapping whatever repository the provider supplies at that
 * moment.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository
import dagger.internal.Factory
import javax.inject.Provider

class AbTestFlowUseCaseFactory(
    private val abTestRepository: Provider<AbTestRepository>
) : Factory<AbTestFlowUseCase> {
  override fun `get`(): AbTestFlowUseCase =
      createUseCase(abTestRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(abTestRepository: Provider<AbTestRepository>):
        AbTestFlowUseCaseFactory = AbTestFlowUseCaseFactory(abTestRepository)

    @JvmStatic
    public fun createUseCase(abTestRepository: AbTestRepository): AbTestFlowUseCase =
        AbTestFlowUseCase(abTestRepository)
  }
}
