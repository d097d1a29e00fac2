package mission

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.b_2
import io.reactivex.x_2
import vt0.f_2
import vt0.o_2
import vt0.s_2
import vt0.t_2

interface MissionApi {

    /**
     * Opt-in and claims share the v1/me/leaderboards/{identifier} prefix and take the same mission
     * identifier.
     */
    @o_2("v1/me/leaderboards/{identifier}/optin")
    fun optIn(@s_2("identifier") identifier: String): b_2

    @o_2("v1/me/leaderboards/{identifier}/claims")
    fun claimMissions(@s_2("identifier") identifier: String): x_2<List<MissionClaimableDto>>

    /**
     * MissionRepository only ever passes CASINO or SPORTS here.
     */
    @f_2("v1/metagame/leaderboards/terms_and_conditions")
    fun getTermsAndConditions(@t_2("universe") universe: String): x_2<MissionTncDto>
}
