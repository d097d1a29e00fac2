/*
 * Factory for HeaderMapper. create keeps the WidgetMapper Provider, and get resolves it on every
 * call and builds a new HeaderMapper through newInstance, which callers holding a WidgetMapper can
 * call directly.
 */
package com.jaldavex.feature.evleza.data

import dagger.internal.Factory
import javax.inject.Provider

public class HeaderMapperProvider(
    private val sportradarWidgetMapper: Provider<WidgetMapper>,
) : Factory<HeaderMapper> {

    override fun get(): HeaderMapper {
        return newInstance(sportradarWidgetMapper.get())
    }

    public companion object {
        @JvmStatic
        public fun create(sportradarWidgetMapper: Provider<WidgetMapper>): HeaderMapperProvider {
            return HeaderMapperProvider(sportradarWidgetMapper)
        }

        public fun newInstance(sportradarWidgetMapper: WidgetMapper): HeaderMapper {
            return HeaderMapper(sportradarWidgetMapper)
        }
    }
}
