/*
 * Dagger factory that builds JalvedorSelectionsMapper from providers of its four dependencies.
 * create() stores the providers without resolving them. get() resolves each provider and passes
 * the results to createMapper, which calls the constructor.
 */
package app.jalvedor

import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

class JalvedorSelectionsMapperProvider(
    private val comboSelectionGrpcMapper: Provider<ComboSelectionMapper>,
    private val comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
    private val suggestedGrpcMapper: Provider<ComboSelectionModelMapper>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
) : Factory<JalvedorSelectionsMapper> {

    /**
     * Each call resolves all four providers and builds a new mapper instance. Whether the
     * dependencies are shared depends on what the providers return.
     */
    override fun get(): JalvedorSelectionsMapper =
        createMapper(
            comboSelectionGrpcMapper = comboSelectionGrpcMapper.get(),
            comboSelectionErrorGrpcMapper = comboSelectionErrorGrpcMapper.get(),
            suggestedGrpcMapper = suggestedGrpcMapper.get(),
            meldaLioManager = meldaLioManager.get(),
        )

    companion object {
        // Exposed as a static method so Java callers can use it without the Companion reference.
        // It only stores the providers, so no dependency is resolved until get().
        @JvmStatic
        fun create(
            comboSelectionGrpcMapper: Provider<ComboSelectionMapper>,
            comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
            suggestedGrpcMapper: Provider<ComboSelectionModelMapper>,
            meldaLioManager: Provider<MeldaLioRelays>,
        ): JalvedorSelectionsMapperProvider =
            JalvedorSelectionsMapperProvider(
                comboSelectionGrpcMapper = comboSelectionGrpcMapper,
                comboSelectionErrorGrpcMapper = comboSelectionErrorGrpcMapper,
                suggestedGrpcMapper = suggestedGrpcMapper,
                meldaLioManager = meldaLioManager,
            )

        // Builds the mapper directly from already resolved dependencies. get() uses it, and it can
        // be called on its own when no providers are involved.
        fun createMapper(
            comboSelectionGrpcMapper: ComboSelectionMapper,
            comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
            suggestedGrpcMapper: ComboSelectionModelMapper,
            meldaLioManager: MeldaLioRelays,
        ): JalvedorSelectionsMapper =
            JalvedorSelectionsMapper(
                comboSelectionGrpcMapper = comboSelectionGrpcMapper,
                comboSelectionErrorGrpcMapper = comboSelectionErrorGrpcMapper,
                suggestedGrpcMapper = suggestedGrpcMapper,
                meldaLioManager = meldaLioManager,
            )
    }
}
