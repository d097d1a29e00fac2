package app.offering.selection

class ZenvazaSelectionListMapperProvider(
    private val grpcZenvazaSelectionMapper: vq0.a_2<ZenvazaSelectionMapper>,
) : mo0.c_2<ZenvazaSelectionListMapper> {
    override fun get(): ZenvazaSelectionListMapper {
        // Each call builds a new ZenvazaSelectionListMapper around whatever the injected provider
        // returns.
        return createMapper(grpcZenvazaSelectionMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(grpcZenvazaSelectionMapper: vq0.a_2<ZenvazaSelectionMapper>): ZenvazaSelectionListMapperProvider =
            ZenvazaSelectionListMapperProvider(grpcZenvazaSelectionMapper)

        /**
         * Lets callers build the list mapper directly, without going through a provider.
         */
        fun createMapper(grpcZenvazaSelectionMapper: ZenvazaSelectionMapper): ZenvazaSelectionListMapper =
            ZenvazaSelectionListMapper(grpcZenvazaSelectionMapper)
    }
}
