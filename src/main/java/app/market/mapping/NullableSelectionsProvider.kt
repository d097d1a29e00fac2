/*
 * Dagger factory for NullableSelectionsProvider, which takes a single SelectionLayoutMapper. Each
 * get() fetches that mapper from the held Provider and returns a new instance through newInstance.
 * The create method only wraps the Provider and builds nothing yet.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class NullableSelectionsProvider_Factory : Factory<NullableSelectionsProvider> {
  private val nullableSelectionsMapper: Provider<SelectionLayoutMapper>

  public constructor(nullableSelectionsMapper: Provider<SelectionLayoutMapper>) {
    this.nullableSelectionsMapper = nullableSelectionsMapper
  }

  public override fun `get`(): NullableSelectionsProvider =
      newInstance(nullableSelectionsMapper.get())

  public companion object {
    @JvmStatic
    public fun create(nullableSelectionsMapper: Provider<SelectionLayoutMapper>):
        NullableSelectionsProvider_Factory = NullableSelectionsProvider_Factory(nullableSelectionsMapper)

    public fun newInstance(nullableSelectionsMapper: SelectionLayoutMapper): NullableSelectionsProvider =
        NullableSelectionsProvider(nullableSelectionsMapper)
  }
}
