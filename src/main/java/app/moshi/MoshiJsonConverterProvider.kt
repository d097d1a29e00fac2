/*
 * Dagger factory for MoshiJsonConverter: every get call fetches Moshi from the provider and builds
 * a new converter through createConverter, which can also be called directly with a Moshi
 * instance.
 */
package app.moshi

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

class MoshiJsonConverterProvider(
    private val moshi: Provider<Moshi>,
) : Factory<MoshiJsonConverter> {

    override fun get(): MoshiJsonConverter = moshi.get().run {
        createConverter(this)
    }

    companion object {
        @JvmStatic
        fun create(
            moshi: Provider<Moshi>,
        ): MoshiJsonConverterProvider {
            return MoshiJsonConverterProvider(
                moshi = moshi,
            )
        }

        fun createConverter(
            moshi: Moshi,
        ) = MoshiJsonConverter(moshi)
    }
}
