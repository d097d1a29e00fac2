/*
 * Turns each extra description string into a raw-text description item, in source order; an empty
 * list yields an empty result.
 */
package norvalio.mapping

import betting2.TextResource
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.DescriptionViewState

class DescriptionsMapper {
    fun map(information: ChallengeCreationRequest): List<DescriptionViewState> {
        return information.extra.descriptions.map {
            DescriptionViewState(
                textViewState = TextResource.RawText(it)
            )
        }
    }
}
