package partner

import com.jaldavex.feature.register.data.api.dto.PartnerArea
import welcome.PartnerData

/** The partner and area of an install, as the registration request sends them. */
fun PartnerData.toDto(): PartnerArea = PartnerArea(partner = partner, area = area)
