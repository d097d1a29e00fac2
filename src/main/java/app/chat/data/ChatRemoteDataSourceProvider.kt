package app.chat.data

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class ChatRemoteDataSourceProvider(private val retrofitProvider: a_2<Retrofit>) : c_2<ChatRemoteDataSource> {

	/**
	 * Builds a new ChatRemoteDataSource per call, so each one creates its own service on first
	 * use.
	 */
	override fun get(): ChatRemoteDataSource = newInstance(retrofitProvider.get())

	companion object {

		@JvmStatic
		fun create(retrofitProvider: a_2<Retrofit>): ChatRemoteDataSourceProvider {
			return ChatRemoteDataSourceProvider(retrofitProvider)
		}

		fun newInstance(retrofit: Retrofit): ChatRemoteDataSource {
			return ChatRemoteDataSource(retrofit)
		}
	}
}
