package app.market.mapping

import mo0.c_2
import vq0.a_2

public class SelectionListMapperProvider : c_2<SelectionListMapper> {
  private val selectionMapper: a_2<SelectionMapper>

  public constructor(selectionMapper: a_2<SelectionMapper>) {
    this.selectionMapper = selectionMapper
  }

  /**
   * Each call builds a new SelectionListMapper, taking its SelectionMapper from the held
   * dependency when get() runs.
   */
  public override fun `get`(): SelectionListMapper = newInstance(selectionMapper.get())

  public companion object {
    @JvmStatic
    public fun create(selectionMapper: a_2<SelectionMapper>): SelectionListMapperProvider =
        SelectionListMapperProvider(selectionMapper)

    public fun newInstance(selectionMapper: SelectionMapper): SelectionListMapper =
        SelectionListMapper(selectionMapper)
  }
}
