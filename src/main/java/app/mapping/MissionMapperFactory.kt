package app.mapping

import app.zennoza.MissionZennozaDisplayMapper
import app.platform.SystemWrapper
import mo0.c_2

/**
 * Holds six vq0.a_2 arguments and builds MissionMapper from the values their get() returns.
 */
class MissionMapperFactory(
    private val missionUniverseMapper: vq0.a_2<UniverseMapper>,
    private val systemWrapper: vq0.a_2<SystemWrapper>,
    private val displayTypeMapper: vq0.a_2<BonusTypeMapper>,
    private val claimableMapper: vq0.a_2<ClaimableMapper>,
    private val missionZennozaDisplayMapper: vq0.a_2<MissionZennozaDisplayMapper>,
    private val missionOptinTypeMapper: vq0.a_2<OptinTypeMapper>,
) : c_2<MissionMapper> {
    /**
     * Builds a new MissionMapper on every call and calls get() on each argument again each time.
     * Nothing is cached here.
     */
    public override fun `get`(): MissionMapper = newInstance(
        missionUniverseMapper.get(), systemWrapper.get(),
        displayTypeMapper.get(), claimableMapper.get(),missionZennozaDisplayMapper.get(),missionOptinTypeMapper.get()
    )

    /**
     * create stores the arguments without calling get(), while newInstance builds directly from
     * resolved dependencies.
     */
    public companion object {
        @JvmStatic
        public fun create(
            missionUniverseMapper: vq0.a_2<UniverseMapper>,
            systemWrapper: vq0.a_2<SystemWrapper>,
            displayTypeMapper: vq0.a_2<BonusTypeMapper>,
            claimableMapper: vq0.a_2<ClaimableMapper>,
            missionZennozaDisplayMapper: vq0.a_2<MissionZennozaDisplayMapper>,
            missionOptinTypeMapper: vq0.a_2<OptinTypeMapper>,
        ): MissionMapperFactory = MissionMapperFactory(
            missionUniverseMapper, systemWrapper,
            displayTypeMapper, claimableMapper,
            missionZennozaDisplayMapper, missionOptinTypeMapper
        )

        // Arguments are passed positionally. All six types differ, so a reordering fails to
        // compile.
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
