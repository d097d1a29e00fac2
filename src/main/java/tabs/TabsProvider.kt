package tabs

import android.content.Context
import galsavex.ui.banner.Provider
import inject.Supplier

class TabsProvider(
    private val context: Supplier<Context>,
) : Provider<TabsBuilder> {

    /**
     * Each call builds a new TabsBuilder with the Context the supplier returns now. Nothing is
     * cached.
     */
    override fun get(): TabsBuilder {
        return createTabs(context.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers call TabsProvider.create directly, without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            context: Supplier<Context>,
        ): TabsProvider {
            return TabsProvider(context)
        }

        fun createTabs(
            context: Context,
        ): TabsBuilder {
            return TabsBuilder(context)
        }
    }
}
