package app.network.di

/** The names that tell apart the app's several OkHttp clients, Retrofit instances and base URLs. */
object RetrofitConstants {
    const val NAMED_BASE_URL_FRONT = "base_url_front"
    const val NAMED_BASE_URL_BETTING = "base_url_betting"
    const val NAMED_BASE_URL_KONG = "base_url_kong"
    const val NAMED_BASE_URL_KONG_RETROFIT = "base_url_kong_retrofit"
    const val NAMED_BASE_URL_WORLDCUP = "base_url_worldcup"
    const val NAMED_BETTING = "betting"
    const val NAMED_AUTHENTICATED_CLIENT = "authenticated_client"
    const val NAMED_EXTERNAL_CLIENT = "external_client"
    const val NAMED_EXTERNAL_RETROFIT = "external_retrofit"
    const val NAMED_STREAMING_RETROFIT = "streaming_retrofit"
}
