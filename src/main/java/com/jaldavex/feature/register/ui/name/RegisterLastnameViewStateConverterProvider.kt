/*
 * Supplies RegisterLastnameViewStateConverter instances to dependency injection from a Context
 * provider. get resolves the Context and builds a new converter on each call, and newInstance does
 * the construction from an already-resolved Context.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class RegisterLastnameViewStateConverterProvider(
    private val context: Provider<Context>,
) : Factory<RegisterLastnameViewStateConverter> {
    /**
     * Nothing is cached here, so sharing one converter depends on how this factory is scoped.
     */
    override fun get(): RegisterLastnameViewStateConverter = newInstance(context.get())

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): RegisterLastnameViewStateConverterProvider =
            RegisterLastnameViewStateConverterProvider(context)

        fun newInstance(context: Context): RegisterLastnameViewStateConverter =
            RegisterLastnameViewStateConverter(
                context = context,
            )
    }
}
