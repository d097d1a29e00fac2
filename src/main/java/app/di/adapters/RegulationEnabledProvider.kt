/*
 * Dagger factory for the Boolean that InAppMessageAdapterModule derives from RegulationFlags.
 */
package app.di.adapters

import dagger.internal.Factory
import dagger.internal.Preconditions
import regulation2.RegulationFlags
import javax.inject.Provider

public class RegulationEnabledProvider(
  private val missionRegulationBehavior: Provider<RegulationFlags>,
) : Factory<Boolean> {
  /**
   * Resolves the flags provider on every call, so no result is cached between injections.
   */
  public override fun `get`(): Boolean = isEnabled(missionRegulationBehavior.get())

  public companion object {
    @JvmStatic
    public fun create(missionRegulationBehavior: Provider<RegulationFlags>):
        RegulationEnabledProvider = RegulationEnabledProvider(missionRegulationBehavior)

    // checkNotNull throws NullPointerException if the module yields null.
    public fun isEnabled(missionRegulationBehavior: RegulationFlags): Boolean =
        Preconditions.checkNotNull(
            InAppMessageAdapterModule.isRegulationEnabled(missionRegulationBehavior),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
