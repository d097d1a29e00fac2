package app.layout

import dagger.internal.Factory

/** The app graph's factory of [SportIdMapper], which needs nothing: each get() builds a new one. */
class LayoutProvider : Factory<SportIdMapper> {
    override fun get(): SportIdMapper = SportIdMapper()

    companion object {
        @JvmStatic
        fun create(): LayoutProvider = LayoutProvider()
    }
}
