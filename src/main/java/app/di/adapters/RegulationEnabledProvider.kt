package app.di.adapters

import mo0.c_2
import mo0.e_2
import regulation2.RegulationFlags
import vq0.a_2

/**
 * Resolves RegulationFlags on every get and never caches the resulting Boolean.
 */
public class RegulationEnabledProvider(
  private val missionRegulationBehavior: a_2<RegulationFlags>,
) : c_2<Boolean> {
  public override fun `get`(): Boolean = isEnabled(missionRegulationBehavior.get())

  public companion object {
    @JvmStatic
    public fun create(missionRegulationBehavior: a_2<RegulationFlags>):
        RegulationEnabledProvider = RegulationEnabledProvider(missionRegulationBehavior)

    // Delegates to InAppMessageAdapterModule.isRegulationEnabled with the non-null @Provides
    // message.
    public fun isEnabled(missionRegulationBehavior: RegulationFlags): Boolean =
        e_2.b(
            InAppMessageAdapterModule.isRegulationEnabled(missionRegulationBehavior),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
