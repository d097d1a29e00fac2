package registerdata

import app.account.Affiliate
import com.jaldavex.feature.register.data.api.dto.AffiliateDto

/** The affiliate of an install, as the registration request sends it. */
object AffiliateMapper {
    fun toDto(affiliate: Affiliate): AffiliateDto = AffiliateDto(type = affiliate.type, id = affiliate.id)
}
