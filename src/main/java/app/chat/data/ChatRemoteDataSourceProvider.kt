/*
 * A Dagger factory whose get() builds a new ChatRemoteDataSource each time, taking a Retrofit from
 * the provider on every call.
 */
package app.chat.data

import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class ChatRemoteDataSourceProvider(private val retrofitProvider: Provider<Retrofit>) : Factory<ChatRemoteDataSource> {

	override fun get(): ChatRemoteDataSource = newInstance(retrofitProvider.get())

	companion object {

		@JvmStatic
		fun create(retrofitProvider: Provider<Retrofit>): ChatRemoteDataSourceProvider {
			return ChatRemoteDataSourceProvider(retrofitProvider)
		}

		// Builds straight from the given Retrofit, without going through any provider.
		fun newInstance(retrofit: Retrofit): ChatRemoteDataSource {
			return ChatRemoteDataSource(retrofit)
		}
	}
}
