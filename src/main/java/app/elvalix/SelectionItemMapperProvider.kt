/*
 * A Dagger factory that builds a new SelectionItemMapper on each get(), resolving the context and
 * sport mapper providers at that moment. create wraps the providers, and createSelectionItemMapper
 * is the direct constructor call.
 */
package app.elvalix

import android.content.Context
import app.layout.SportIdMapper

class SelectionItemMapperProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
) : dagger.internal.Factory<SelectionItemMapper> {
    override fun get(): SelectionItemMapper {
        return SelectionItemMapperProvider.createSelectionItemMapper(
            appContext.get(),
            sportEnumConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
        ): SelectionItemMapperProvider {
            return SelectionItemMapperProvider(appContext, sportEnumConverter)
        }

        fun createSelectionItemMapper(
            appContext: Context,
            sportEnumConverter: SportIdMapper,
        ): SelectionItemMapper {
            return SelectionItemMapper(appContext, sportEnumConverter)
        }
    }
}
