package com.jaldavex.mission.ui

import mo0.d_2
import mo0.f_2

/**
 * Adapts MissionUiFactory to MissionUi.Factory, so each create() yields a new MissionUi.
 */
public class MissionUiProvider(
  private val delegateFactory: MissionUiFactory,
) : MissionUi.Factory {
  public override fun create(): MissionUi = delegateFactory.createMissionUi()

  public companion object {
    // Wraps a provider with d_2.a, typed as f_2<MissionUi.Factory>.
    @JvmStatic
    public fun create(delegateFactory: MissionUiFactory): f_2<MissionUi.Factory> =
        d_2.a(MissionUiProvider(delegateFactory))
  }
}
