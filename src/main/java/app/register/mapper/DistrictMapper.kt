/*
 * Maps districts for RegisterStepsMapper, which calls it only when the district field is non-null.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.DistrictDto
import geo.model.District
import javax.inject.Inject

/**
 * Converts between DistrictDto and District; all three fields, including legacyJaldavexId, are
 * copied unchanged.
 */
class DistrictMapper @Inject constructor() {
    /**
     * The identifier sits in legacyJaldavexId on the DTO but in legacyExamplecoId on the model,
     * and toDistrictDto pairs them back the other way.
     */
    fun toDistrict(districtDto: DistrictDto) =
        District(
            legacyExamplecoId = districtDto.legacyJaldavexId,
            name = districtDto.name,
            code = districtDto.code,
        )

    fun toDistrictDto(district: District) =
        DistrictDto(
            legacyJaldavexId = district.legacyExamplecoId,
            name = district.name,
            code = district.code,
        )
}
