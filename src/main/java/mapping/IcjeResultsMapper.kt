package mapping

import com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto

/** Builds the ICJE results request from the quiz score. */
class IcjeResultsMapper {
    fun toRequestDto(score: Int) = IcjeResultsRequestDto(score = score)
}
