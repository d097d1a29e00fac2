/*
 * A Dagger-style factory for BetResultListMapper. create wraps the converter provider, and each
 * get resolves it and builds a new mapper through createMapper.
 */
package app.bet.mapping3

import dagger.internal.Factory
import javax.inject.Provider

internal class BetResultMapperProvider(
    private val betResultConverter: Provider<BetResultConverter>
) : Factory<BetResultListMapper> {

    /**
     * The provider is queried again on every call.
     */
    override fun get(): BetResultListMapper =
        FACTORY.createMapper(
            betResultConverter = betResultConverter.get()
        )

    companion object FACTORY {
        @JvmStatic
        fun create(betResultConverter: Provider<BetResultConverter>): BetResultMapperProvider =
            BetResultMapperProvider(betResultConverter)

        fun createMapper(betResultConverter: BetResultConverter): BetResultListMapper =
            BetResultListMapper(betResultConverter)
    }
}
