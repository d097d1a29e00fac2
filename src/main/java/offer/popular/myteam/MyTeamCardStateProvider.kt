/*
 * Supplies mappers for dependency injection: each get reads the current base URL from the injected
 * provider and wraps it in a new mapper.
 */
package offer.popular.myteam

import dagger.internal.Provider

class MyTeamCardStateProvider(
    private val damUrlProvider: javax.inject.Provider<String>,
) : Provider<MyTeamCardStateMapper> {

    override fun get() = fromUrl(damUrlProvider.get())

    companion object {
        @JvmStatic
        fun create(damUrl: javax.inject.Provider<String>) = MyTeamCardStateProvider(damUrl)
        fun fromUrl(damUrl: String) = MyTeamCardStateMapper(damUrl)
    }
}
