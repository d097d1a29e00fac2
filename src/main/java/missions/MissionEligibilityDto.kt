package missions

import app.promotions.OptInMode
import app.promotions.ProductVertical
import com.jaldavex.core.challenge.data.dto.MissionClaimRulesDto
import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.core.challenge.data.dto.MissionDisplayDto

/**
 * What a mission and a child mission of the challenge payload share, and what the eligibility of
 * a bet is read from. The delays are in seconds.
 */
interface MissionEligibilityDto {
    val identifier: String
    val concreteMissionIdentifier: String?
    val status: String?
    val claimables: List<MissionClaimableDto>?
    val claimRules: MissionClaimRulesDto?
    val startDate: Long?
    val endDate: Long?
    val startDelayInS: Long?
    val endDelayInS: Long?
    val display: MissionDisplayDto?
    val universe: ProductVertical?
    val optinType: OptInMode?
}
