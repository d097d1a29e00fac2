/*
 * Keeps the mapper dependencies as providers, so nothing is built until a PelmeVoStateMapper is
 * requested. create wraps the three providers in a new factory without resolving them.
 * createMapper builds a mapper from values that are already resolved, and get() also goes through
 * it.
 */
package jalvedor.mapping

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for PelmeVoStateMapper. Each get() resolves all three providers and returns a new
 * mapper.
 */
class PelmeVoStateMapperProvider(
    private val selectionMapper: Provider<SelectionMapper>,
    private val myCombiMapper: Provider<MyCombiMapper>,
    private val scalePrecision: Provider<Int>
) : Factory<PelmeVoStateMapper> {

    override fun get(): PelmeVoStateMapper =
        createMapper(
            selectionMapper.get(),
            myCombiMapper.get(),
            scalePrecision.get()
        )

    companion object {
        @JvmStatic
        fun create(
            selectionMapper: Provider<SelectionMapper>,
            myCombiMapper: Provider<MyCombiMapper>,
            scalePrecision: Provider<Int>
        ): PelmeVoStateMapperProvider =
            PelmeVoStateMapperProvider(
                selectionMapper,
                myCombiMapper,
                scalePrecision
            )

        // Arguments reach the constructor in its order: selection mapper, combo mapper, then scale
        // precision.
        fun createMapper(
            selectionMapper: SelectionMapper,
            myCombiMapper: MyCombiMapper,
            scalePrecision: Int
        ) = PelmeVoStateMapper(selectionMapper, myCombiMapper, scalePrecision)
    }
}
