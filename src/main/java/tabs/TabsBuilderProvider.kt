/*
 * Supplies a TabsBuilder on demand: each get resolves the context through its Provider and builds
 * a new builder with createTabs, which callers already holding a Context can also call directly.
 */
package tabs

import android.content.Context
import javax.inject.Provider

class TabsBuilderProvider(
    private val context: Provider<Context>,
) : Provider<TabsBuilder> {

    override fun get(): TabsBuilder {
        // The context is fetched at each call, not when the provider is built.
        return createTabs(context.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers call TabsBuilderProvider.create directly, without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            context: Provider<Context>,
        ): TabsBuilderProvider {
            return TabsBuilderProvider(context)
        }

        fun createTabs(
            context: Context,
        ): TabsBuilder {
            return TabsBuilder(context)
        }
    }
}
