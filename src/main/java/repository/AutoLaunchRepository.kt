package repository

/**
 * Whether the live TV stream starts by itself on a match page (the user's setting).
 */
interface AutoLaunchRepository {
    suspend fun saveAutoLaunchEnabled(enabled: Boolean)

    suspend fun loadAutoLaunchEnabled(): Boolean

    var isAutoLaunchEnabled: Boolean
}
