package offer.popular.myteam

import galsavex.ui.banner.InstanceProvider
import inject.Provider

class MyTeamCardStateProvider(
    private val damUrlProvider: InstanceProvider<String>,
) : Provider<MyTeamCardStateMapper> {

    /**
     * The URL is read on each get, and every call returns a new mapper.
     */
    override fun get() = fromUrl(damUrlProvider.get())

    companion object {
        @JvmStatic
        fun create(damUrl: InstanceProvider<String>) = MyTeamCardStateProvider(damUrl)
        fun fromUrl(damUrl: String) = MyTeamCardStateMapper(damUrl)
    }
}
