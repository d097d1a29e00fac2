package app.market.mapping2

import app.market.mapping.SelectionMapper

/**
 * Each get reads the selection mapper source again and returns a new CalsaLorMapper. Nothing is
 * cached.
 */
class CalsaLorMapperProvider(private val selectionMapper: javax.inject.Provider<SelectionMapper>) :
        dagger.internal.Factory<CalsaLorMapper> {


    override fun get(): CalsaLorMapper {
        return createMapper(selectionMapper.get())
    }

    companion object {
        fun createMapper(selectionMapper: SelectionMapper): CalsaLorMapper {
            return CalsaLorMapper(selectionMapper)
        }

        @JvmStatic
        fun create(selectionMapper: javax.inject.Provider<SelectionMapper>): CalsaLorMapperProvider {
            return CalsaLorMapperProvider(selectionMapper)
        }
    }
}
