/*
 * Dagger factory for TabViewStateMapper. get() pulls a Context from the provider on every call and
 * passes it to newInstance, so each call yields a new mapper, while create only wraps the
 * provider.
 */
package app.galsavex.tab

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class TabViewStateMapperProvider(
    private val appContext: Provider<Context>,
) : Factory<TabViewStateMapper> {
    override fun get(): TabViewStateMapper {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): TabViewStateMapperProvider {
            return TabViewStateMapperProvider(appContext)
        }

        fun newInstance(appContext: Context): TabViewStateMapper {
            return TabViewStateMapper(appContext)
        }
    }
}
