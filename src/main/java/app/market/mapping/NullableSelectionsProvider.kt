package app.market.mapping

import mo0.c_2
import vq0.a_2

/**
 * Each call to get() builds a new NullableSelectionsProvider. The mapper is fetched from the held
 * dependency at that moment, not at construction.
 */
public class NullableSelectionsProvider_Factory : c_2<NullableSelectionsProvider> {
  private val nullableSelectionsMapper: a_2<SelectionLayoutMapper>

  public constructor(nullableSelectionsMapper: a_2<SelectionLayoutMapper>) {
    this.nullableSelectionsMapper = nullableSelectionsMapper
  }

  public override fun `get`(): NullableSelectionsProvider =
      newInstance(nullableSelectionsMapper.get())

  public companion object {
    @JvmStatic
    public fun create(nullableSelectionsMapper: a_2<SelectionLayoutMapper>):
        NullableSelectionsProvider_Factory = NullableSelectionsProvider_Factory(nullableSelectionsMapper)

    public fun newInstance(nullableSelectionsMapper: SelectionLayoutMapper): NullableSelectionsProvider =
        NullableSelectionsProvider(nullableSelectionsMapper)
  }
}
