package app.market.mapping

import mo0.c_2
import vq0.a_2

public class SelectionLayoutMapperProvider : c_2<SelectionLayoutMapper> {
  private val selectionMapper: a_2<SelectionMapper>

  public constructor(selectionMapper: a_2<SelectionMapper>) {
    this.selectionMapper = selectionMapper
  }

  /**
   * Each call builds a new SelectionLayoutMapper, taking its SelectionMapper from the held
   * dependency when get() runs.
   */
  public override fun `get`(): SelectionLayoutMapper = newInstance(selectionMapper.get())

  public companion object {
    @JvmStatic
    public fun create(selectionMapper: a_2<SelectionMapper>): SelectionLayoutMapperProvider =
        SelectionLayoutMapperProvider(selectionMapper)

    public fun newInstance(selectionMapper: SelectionMapper): SelectionLayoutMapper =
        SelectionLayoutMapper(selectionMapper)
  }
}
