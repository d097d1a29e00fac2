/*
 * Dagger factory for BankInfoStream: get pulls a ReactiveSource from the provider and wraps it
 * through newStream, so each call returns a new stream.
 */
package bankinfo.stream

import app.reactive.ReactiveSource
import dagger.internal.Factory
import javax.inject.Provider

internal class BankInfoStreamFactory(
    private val repository: Provider<ReactiveSource>,
) : Factory<BankInfoStream> {
    override fun get(): BankInfoStream {
        return newStream(
            repository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<ReactiveSource>): BankInfoStreamFactory =
            BankInfoStreamFactory(repository)

        /**
         * Builds the stream directly from a source, without going through a Provider.
         */
        fun newStream(repository: ReactiveSource): BankInfoStream = BankInfoStream(repository)
    }
}
