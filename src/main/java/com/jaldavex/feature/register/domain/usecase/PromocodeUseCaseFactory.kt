/*
 * Dagger factory for PromocodeUseCase. create() stores the repository provider, and get() resolves
 * it at call time and passes it to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import promocodedomain.PromoCodeRepository

class PromocodeUseCaseFactory(
  private val promocodeRepository: javax.inject.Provider<PromoCodeRepository>,
) : dagger.internal.Factory<PromocodeUseCase> {

  /**
   * Each call builds a new use case around whatever repository the provider returns.
   */
  override fun get(): PromocodeUseCase = newInstance(promocodeRepository.get())

  companion object {
    @JvmStatic
    fun create(promocodeRepository: javax.inject.Provider<PromoCodeRepository>): PromocodeUseCaseFactory =
      PromocodeUseCaseFactory(promocodeRepository)

    fun newInstance(promocodeRepository: PromoCodeRepository): PromocodeUseCase =
      PromocodeUseCase(promocodeRepository)
  }
}
