/*
 * Dagger factory for ComboSelectionMapper. get() asks the error-mapper provider for an instance on
 * each call and hands it to newInstance, while create only wraps the provider. Whether the same
 * error mapper comes back each time depends on that provider.
 */
package app.jalvedor

import dagger.internal.Factory
import javax.inject.Provider

class ComboSelectionMapperProvider(
    private val comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
) : Factory<ComboSelectionMapper> {
    override fun get(): ComboSelectionMapper {
        return newInstance(comboSelectionErrorGrpcMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>): ComboSelectionMapperProvider {
            return ComboSelectionMapperProvider(comboSelectionErrorGrpcMapper)
        }

        fun newInstance(comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper): ComboSelectionMapper {
            return ComboSelectionMapper(comboSelectionErrorGrpcMapper)
        }
    }
}
