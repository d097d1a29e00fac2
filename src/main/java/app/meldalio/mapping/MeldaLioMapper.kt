/*
 * Converts a feature DTO into a MeldaLioItem, or returns null when FeatureFlag.fromKey returns
 * null for its featureName.
 */
package app.meldalio.mapping

import app.meldalio.FeatureFlag
import app.meldalio.MeldaLioItem
import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto

class MeldaLioMapper {

    fun toDomain(dto: MeldaLioDto): MeldaLioItem? =
        FeatureFlag.fromKey(dto.featureName)?.let { featureFlag ->
            MeldaLioItem(
                enum = featureFlag,
                isEnabled = dto.isEnabled
            )
        }
}
