/*
 * Adapts MissionUiFactory to the MissionUi.Factory interface. The companion wraps a single adapter
 * in a Dagger Provider, which returns that same adapter on every get().
 */
package com.jaldavex.mission.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class MissionUiProvider(
  private val delegateFactory: MissionUiFactory,
) : MissionUi.Factory {
  /**
   * Each call builds a new MissionUi through the delegate.
   */
  public override fun create(): MissionUi = delegateFactory.createMissionUi()

  public companion object {
    // Wraps a provider with InstanceFactory.create, typed as Provider<MissionUi.Factory>.
    @JvmStatic
    public fun create(delegateFactory: MissionUiFactory): Provider<MissionUi.Factory> =
        InstanceFactory.create(MissionUiProvider(delegateFactory))
  }
}
