/*
 * Dagger factory for MyCombiMapper. get() resolves the SelectionMapper provider and builds a new
 * mapper on each call, create only wraps the provider, and createMyCombiMapper builds from an
 * already resolved instance.
 */
package jalvedor.mapping

import dagger.internal.Factory
import javax.inject.Provider

class MyCombiMapperProvider(
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<MyCombiMapper> {
    override fun get(): MyCombiMapper =
        createMyCombiMapper(selectionMapper.get())

    companion object {
        @JvmStatic
        fun create(
            selectionMapper: Provider<SelectionMapper>
        ): MyCombiMapperProvider =
            MyCombiMapperProvider(selectionMapper)

        fun createMyCombiMapper(selectionMapper: SelectionMapper) =
            MyCombiMapper(selectionMapper)
    }
}
