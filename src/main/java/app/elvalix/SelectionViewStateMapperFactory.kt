/*
 * Supplies SelectionViewStateMapper instances through Dagger's Factory interface. get() reads both
 * providers in constructor order, Context then SportIdMapper, and passes them to newInstance.
 */
package app.elvalix

import android.content.Context
import app.layout.SportIdMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new [SelectionViewStateMapper] on every get().
 */
class SelectionViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportIdMapper>,
) : Factory<SelectionViewStateMapper> {

    /**
     * Both providers are asked on every call, so this class holds no Context or SportIdMapper
     * between calls.
     */
    override fun get(): SelectionViewStateMapper = newInstance(appContext.get(), sportEnumConverter.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportIdMapper>,
        ): SelectionViewStateMapperFactory = SelectionViewStateMapperFactory(appContext, sportEnumConverter)

        // Takes dependencies that are already resolved, so code outside Dagger can build the
        // mapper.
        @JvmStatic
        fun newInstance(appContext: Context, sportEnumConverter: SportIdMapper): SelectionViewStateMapper =
            SelectionViewStateMapper(appContext, sportEnumConverter)
    }
}
