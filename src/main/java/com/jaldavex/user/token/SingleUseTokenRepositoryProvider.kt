/*
 * Implements Dagger's Factory for SingleUseTokenRepository. create wraps three providers in a
 * factory. Each get call pulls a value from every provider and passes them to newInstance, which
 * calls the constructor. Whether instances are shared between calls depends on how those providers
 * are scoped.
 */
package com.jaldavex.user.token

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import auth.tokenexchange.TokenExchangeService
import token.mapper.TokenExchangeMapper

class SingleUseTokenRepositoryProvider(
    private val userTokenApiClientProvider: Provider<TokenExchangeService>,
    private val tokenExchangeMapperProvider: Provider<TokenExchangeMapper>,
    private val dispatcherIoProvider: Provider<CoroutineDispatcher>,
) : Factory<SingleUseTokenRepository> {

    /**
     * Arguments are passed in constructor order: service, mapper, dispatcher.
     */
    override fun get(): SingleUseTokenRepository =
        newInstance(userTokenApiClientProvider.get(), tokenExchangeMapperProvider.get(), dispatcherIoProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create as a static method on the class.
        @JvmStatic
        fun create(
            userTokenApiClientProvider: Provider<TokenExchangeService>,
            tokenExchangeMapperProvider: Provider<TokenExchangeMapper>,
            dispatcherIoProvider: Provider<CoroutineDispatcher>,
        ): SingleUseTokenRepositoryProvider =
            SingleUseTokenRepositoryProvider(userTokenApiClientProvider, tokenExchangeMapperProvider, dispatcherIoProvider)

        // Builds from ready dependencies without going through any Provider.
        fun newInstance(
            userTokenApiClient: TokenExchangeService,
            tokenExchangeMapper: TokenExchangeMapper,
            dispatcherIo: CoroutineDispatcher,
        ): SingleUseTokenRepository = SingleUseTokenRepository(userTokenApiClient, tokenExchangeMapper, dispatcherIo)
    }
}
