/*
 * Supplies GetVirtualEventFlowUseCase through Dagger's Factory interface. get() resolves the
 * repository from its Provider and passes it to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.evleza.domain.usecase

import dagger.internal.Factory
import app.evleza.VirtualEventRepository
import javax.inject.Provider

public final class GetVirtualEventFlowUseCaseFactory(
    public val virtualEventRepository: Provider<VirtualEventRepository>,
) : Factory<GetVirtualEventFlowUseCase> {
  /**
   * Each call asks the Provider again, so whether callers share one repository depends on how that
   * Provider is scoped.
   */
  override public fun `get`(): GetVirtualEventFlowUseCase = newInstance(virtualEventRepository.get())

  public companion object {
    @JvmStatic
    public fun create(virtualEventRepository: Provider<VirtualEventRepository>):
        GetVirtualEventFlowUseCaseFactory = GetVirtualEventFlowUseCaseFactory(virtualEventRepository)

    @JvmStatic
    public fun newInstance(virtualEventRepository: VirtualEventRepository): GetVirtualEventFlowUseCase =
        GetVirtualEventFlowUseCase(virtualEventRepository)
  }
}
