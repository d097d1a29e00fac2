/*
 * Dagger factory that builds a new BetMapper on each get call, asking both providers for their
 * mapper at that moment.
 */
package galrarex

import dagger.internal.Factory
import javax.inject.Provider

public class BetMapperProvider(
    private val myCombiStateMapper: Provider<CombinationMapper>,
    private val selectionMapper: Provider<SelectionMapper>,
) : Factory<BetMapper> {
    public override fun `get`(): BetMapper =
        newBetMapper(myCombiStateMapper.get(), selectionMapper.get())

    public companion object {
        @JvmStatic
        public fun create(
            myCombiStateMapper: Provider<CombinationMapper>,
            selectionMapper: Provider<SelectionMapper>,
        ): BetMapperProvider = BetMapperProvider(myCombiStateMapper,
                selectionMapper)

        // Takes ready mappers instead of providers, and get routes through it, so both paths build
        // the same object.
        public fun newBetMapper(myCombiStateMapper: CombinationMapper, selectionMapper: SelectionMapper):
                BetMapper = BetMapper(myCombiStateMapper, selectionMapper)
    }
}
