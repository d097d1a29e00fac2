/*
 * Dagger factory that returns a new SelectionLayoutMapper on each get(), fetching the
 * SelectionMapper from the held Provider at that moment. The create method stores only the
 * Provider, and newInstance builds the mapper from an existing SelectionMapper.
 */
package app.market.mapping

import dagger.internal.Factory
import javax.inject.Provider

public class SelectionLayoutMapperProvider : Factory<SelectionLayoutMapper> {
  private val selectionMapper: Provider<SelectionMapper>

  public constructor(selectionMapper: Provider<SelectionMapper>) {
    this.selectionMapper = selectionMapper
  }

  public override fun `get`(): SelectionLayoutMapper = newInstance(selectionMapper.get())

  public companion object {
    @JvmStatic
    public fun create(selectionMapper: Provider<SelectionMapper>): SelectionLayoutMapperProvider =
        SelectionLayoutMapperProvider(selectionMapper)

    public fun newInstance(selectionMapper: SelectionMapper): SelectionLayoutMapper =
        SelectionLayoutMapper(selectionMapper)
  }
}
