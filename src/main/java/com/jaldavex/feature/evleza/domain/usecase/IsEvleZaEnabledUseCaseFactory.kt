/*
 * Supplies IsEvleZaEnabledUseCase through Dagger's Factory interface. create wraps a Provider, and
 * get() resolves it and builds the use case via newInstance.
 */
package com.jaldavex.feature.evleza.domain.usecase

import dagger.internal.Factory
import app.evleza.EvleZaRepository
import javax.inject.Provider

public final class IsEvleZaEnabledUseCaseFactory(
    public val repository: Provider<EvleZaRepository>,
) : Factory<IsEvleZaEnabledUseCase> {
  /**
   * The repository is fetched again on every get() call, not cached here.
   */
  override public fun `get`(): IsEvleZaEnabledUseCase = newInstance(repository.get())

  public companion object {
    @JvmStatic
    public fun create(repository: Provider<EvleZaRepository>):
        IsEvleZaEnabledUseCaseFactory = IsEvleZaEnabledUseCaseFactory(repository)

    @JvmStatic
    public fun newInstance(repository: EvleZaRepository): IsEvleZaEnabledUseCase =
        IsEvleZaEnabledUseCase(repository)
  }
}
