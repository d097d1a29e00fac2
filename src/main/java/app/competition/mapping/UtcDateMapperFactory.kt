/*
 * Supplies UtcDateMapper instances to the dependency container from a DateFormatter provider.
 */
package app.competition.mapping

import app.format.DateFormatter
import dagger.internal.Factory
import javax.inject.Provider

class UtcDateMapperFactory(
    private val dateFormatter: Provider<DateFormatter>
) : Factory<UtcDateMapper> {
  /**
   * Reads the provider on every call, so each get() returns a new mapper.
   */
  override fun get(): UtcDateMapper = newInstance(dateFormatter.get())

  public companion object {
    @JvmStatic
    public fun create(dateFormatter: Provider<DateFormatter>): UtcDateMapperFactory =
        UtcDateMapperFactory(dateFormatter)

    @JvmStatic
    public fun newInstance(dateFormatter: DateFormatter): UtcDateMapper =
        UtcDateMapper(dateFormatter)
  }
}
