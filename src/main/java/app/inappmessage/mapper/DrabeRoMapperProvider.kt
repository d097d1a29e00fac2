/*
 * A factory that reads the system wrapper from its provider on each get() and builds a new
 * DrabeRoMapper with it. createProvider and createMapper are static helpers for the same
 * construction.
 */
package app.inappmessage.mapper

import app.platform.SystemWrapper
import dagger.internal.Factory
import javax.inject.Provider

class DrabeRoMapperProvider(
    private val systemWrapper: Provider<SystemWrapper>
) : Factory<DrabeRoMapper> {

    companion object {

        @JvmStatic
        fun createProvider(systemWrapper: Provider<SystemWrapper>): DrabeRoMapperProvider =
            DrabeRoMapperProvider(systemWrapper)

        fun createMapper(systemWrapper: SystemWrapper): DrabeRoMapper =
            DrabeRoMapper(systemWrapper)
    }
    override fun get(): DrabeRoMapper = createMapper(systemWrapper.get())
}
