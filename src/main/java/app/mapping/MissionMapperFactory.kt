/*
 * Dagger factory for MissionMapper. create stores six providers. Each get() resolves all of them
 * and hands the values to newInstance, which calls the MissionMapper constructor in the same
 * positional order.
 */
package app.mapping

import app.zennoza.MissionZennozaDisplayMapper
import app.platform.SystemWrapper
import dagger.internal.Factory

/**
 * Holds six javax.inject.Provider arguments and builds MissionMapper from the values their get() returns.
 */
class MissionMapperFactory(
    private val missionUniverseMapper: javax.inject.Provider<UniverseMapper>,
    private val systemWrapper: javax.inject.Provider<SystemWrapper>,
    private val displayTypeMapper: javax.inject.Provider<BonusTypeMapper>,
    private val claimableMapper: javax.inject.Provider<ClaimableMapper>,
    private val missionZennozaDisplayMapper: javax.inject.Provider<MissionZennozaDisplayMapper>,
    private val missionOptinTypeMapper: javax.inject.Provider<OptinTypeMapper>,
) : Factory<MissionMapper> {
    /**
     * Every call builds a new MissionMapper and calls get() on each provider again. Whether the
     * six collaborators are shared across mappers depends on how those providers are scoped.
     */
    public override fun `get`(): MissionMapper = newInstance(
        missionUniverseMapper.get(), systemWrapper.get(),
        displayTypeMapper.get(), claimableMapper.get(),missionZennozaDisplayMapper.get(),missionOptinTypeMapper.get()
    )

    /**
     * Holds the static entry points used to build the factory and the mapper directly.
     */
    public companion object {
        // @JvmStatic lets Java callers invoke create as a static method on MissionMapperFactory
        // instead of going through Companion.
        @JvmStatic
        public fun create(
            missionUniverseMapper: javax.inject.Provider<UniverseMapper>,
            systemWrapper: javax.inject.Provider<SystemWrapper>,
            displayTypeMapper: javax.inject.Provider<BonusTypeMapper>,
            claimableMapper: javax.inject.Provider<ClaimableMapper>,
            missionZennozaDisplayMapper: javax.inject.Provider<MissionZennozaDisplayMapper>,
            missionOptinTypeMapper: javax.inject.Provider<OptinTypeMapper>,
        ): MissionMapperFactory = MissionMapperFactory(
            missionUniverseMapper, systemWrapper,
            displayTypeMapper, claimableMapper,
            missionZennozaDisplayMapper, missionOptinTypeMapper
        )

        // Because all six parameter types differ, passing arguments in the wrong order fails to
        // compile instead of wiring the wrong collaborator. This method lacks @JvmStatic, so Java
        // reaches it through Companion.
        public fun newInstance(
            missionUniverseMapper: UniverseMapper,
            systemWrapper: SystemWrapper,
            displayTypeMapper: BonusTypeMapper,
            claimableMapper: ClaimableMapper,
            missionZennozaDisplayMapper: MissionZennozaDisplayMapper,
            missionOptinTypeMapper: OptinTypeMapper,
        )
                : MissionMapper = MissionMapper(
            missionUniverseMapper, systemWrapper,
            displayTypeMapper, claimableMapper,
            missionZennozaDisplayMapper, missionOptinTypeMapper
        )
    }
}
