/*
 * Dagger factory that builds a new SelectionListMapper on every get(), fetching its
 * SelectionMapper from the held Provider only at that call. The newInstance method constructs one
 * from a SelectionMapper supplied directly.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class SelectionListMapperProvider : Factory<SelectionListMapper> {
  private val selectionMapper: Provider<SelectionMapper>

  public constructor(selectionMapper: Provider<SelectionMapper>) {
    this.selectionMapper = selectionMapper
  }

  public override fun `get`(): SelectionListMapper = newInstance(selectionMapper.get())

  public companion object {
    @JvmStatic
    public fun create(selectionMapper: Provider<SelectionMapper>): SelectionListMapperProvider =
        SelectionListMapperProvider(selectionMapper)

    public fun newInstance(selectionMapper: SelectionMapper): SelectionListMapper =
        SelectionListMapper(selectionMapper)
  }
}
