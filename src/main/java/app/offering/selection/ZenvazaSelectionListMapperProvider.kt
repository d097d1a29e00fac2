/*
 * Dagger factory for ZenvazaSelectionListMapper: create wraps a provider of the selection mapper,
 * and get resolves that provider and passes the result to createMapper, which calls the
 * constructor directly.
 */
package app.offering.selection

class ZenvazaSelectionListMapperProvider(
    private val grpcZenvazaSelectionMapper: javax.inject.Provider<ZenvazaSelectionMapper>,
) : dagger.internal.Factory<ZenvazaSelectionListMapper> {
    override fun get(): ZenvazaSelectionListMapper {
        // Each call builds a new ZenvazaSelectionListMapper around whatever the injected provider
        // returns.
        return createMapper(grpcZenvazaSelectionMapper.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke create on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun create(grpcZenvazaSelectionMapper: javax.inject.Provider<ZenvazaSelectionMapper>): ZenvazaSelectionListMapperProvider =
            ZenvazaSelectionListMapperProvider(grpcZenvazaSelectionMapper)

        /**
         * Builds a mapper without a factory instance when a selection mapper is already at hand.
         */
        fun createMapper(grpcZenvazaSelectionMapper: ZenvazaSelectionMapper): ZenvazaSelectionListMapper =
            ZenvazaSelectionListMapper(grpcZenvazaSelectionMapper)
    }
}
